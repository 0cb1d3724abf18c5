// Stand-in for Minecraft's EntityAttributeModifier.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double amount, class_1323 operation) {
	public enum class_1323 {
		/** ADD_MULTIPLIED_BASE: value = base * (1 + sum of amounts) */
		field_6330
	}
}
