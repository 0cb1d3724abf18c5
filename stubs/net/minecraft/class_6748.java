// Stand-in for Minecraft's Blender: only passed along.
package net.minecraft;

public class class_6748 {
}
