// Stand-in for Minecraft's ChunkRegion: only passed along.
package net.minecraft;

public class class_3233 {
}
