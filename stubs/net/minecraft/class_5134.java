// Stand-in for Minecraft's EntityAttributes: each attribute is its id.
package net.minecraft;

public final class class_5134 {
	/** FALL_DAMAGE_MULTIPLIER */
	public static final class_2960 field_49077 = class_2960.of("fall_damage_multiplier");
	/** GRAVITY */
	public static final class_2960 field_49078 = class_2960.of("gravity");
}
