// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, with their hardness.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = of("air", 0.0F);
	public static final class_2248 field_9987 = of("bedrock", -1.0F);
	public static final class_2248 field_10340 = of("stone", 1.5F);
	public static final class_2248 field_10033 = of("glass", 0.3F);
	public static final class_2248 field_10085 = of("iron_block", 5.0F);
	public static final class_2248 field_10102 = of("sand", 0.5F);
	public static final class_2248 field_10225 = of("packed_ice", 0.5F);
	public static final class_2248 field_10382 = of("water", 100.0F);
	public static final class_2248 field_29027 = of("deepslate_iron_ore", 4.5F);

	/**
	 * Only hardness and key are set; Minecraft's blocks also carry resistance, sound, map color
	 * and more.
	 */
	private static class_2248 of(String id, float hardness) {
		return new class_2248(class_4970.class_2251.method_9637().method_9632(hardness)
			.method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.of(id))));
	}

	/** never, for entity types */
	public static boolean method_26114(class_2680 state, class_1937 world, class_2338 pos, class_1299<?> type) {
		return false;
	}

	/** never */
	public static boolean method_26122(class_2680 state, class_1937 world, class_2338 pos) {
		return false;
	}
}
