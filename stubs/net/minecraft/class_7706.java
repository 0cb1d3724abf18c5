// Stand-in for Minecraft's ItemGroups: the keys of the vanilla groups.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_40195 = of("building_blocks");
	public static final class_5321<class_1761> field_40202 = of("combat");
	public static final class_5321<class_1761> field_40743 = of("natural_blocks");
	public static final class_5321<class_1761> field_41060 = of("tools_and_utilities");
	public static final class_5321<class_1761> field_41062 = of("ingredients");

	private static class_5321<class_1761> of(String id) {
		return class_5321.method_29179(class_7924.<class_1761>of("item_group"), class_2960.of(id));
	}
}
