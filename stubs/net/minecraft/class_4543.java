// Stand-in for Minecraft's BiomeAccess: only passed along.
package net.minecraft;

public class class_4543 {
}
