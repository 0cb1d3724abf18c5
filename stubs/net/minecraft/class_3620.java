// Stand-in for Minecraft's MapColor: WHITE_GRAY, DIAMOND_BLUE, PALE_YELLOW, ORANGE, LIGHT_GRAY, RED, STONE_GRAY, CYAN, DEEPSLATE_GRAY.
package net.minecraft;

public enum class_3620 {
	field_15979, field_15983, field_15986, field_15987, field_15993, field_16020, field_16023, field_16026, field_33532
}
