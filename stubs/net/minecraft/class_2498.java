// Stand-in for Minecraft's BlockSoundGroup: GRAVEL, GLASS, WOOL, NETHERITE, AMETHYST_BLOCK, TUFF, COPPER, COPPER_BULB.
package net.minecraft;

public enum class_2498 {
	field_11529, field_11537, field_11543, field_22150, field_27197, field_27202, field_27204, field_47085
}
