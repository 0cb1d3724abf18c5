// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public final class class_7924 {
	/** WORLD */
	public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
	/** BLOCK */
	public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
	/** ENTITY_TYPE */
	public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
	/** ITEM */
	public static final class_5321<class_2378<class_1792>> field_41197 = of("item");

	static <T> class_5321<class_2378<T>> of(String id) {
		return new class_5321<>(class_2960.of("root"), class_2960.of(id));
	}
}
