// Stand-in for Minecraft's Heightmap. Both types count the highest non-air block, fluids included.
package net.minecraft;

public final class class_2902 {
	public enum class_2903 {
		field_13202, field_13203
	}
}
