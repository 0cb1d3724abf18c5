// Stand-in for Minecraft's DataComponentTypes: each component type is its id.
package net.minecraft;

public final class class_9334 {
	/** EQUIPPABLE */
	public static final class_2960 field_54196 = class_2960.of("equippable");
}
