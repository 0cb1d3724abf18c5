// Stand-in for Minecraft's Registries.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * These registries are never frozen, so entries can be added at any time, unlike Minecraft's.
 */
public final class class_7923 {
	/** CHUNK_GENERATOR */
	public static final class_2378<MapCodec<? extends class_2794>> field_41157 = new class_2378<>();
	/** BLOCK */
	public static final class_2378<class_2248> field_41175 = new class_2378<>();
	/** ENTITY_TYPE */
	public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
	/** ITEM */
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	/** ITEM_GROUP */
	public static final class_2378<class_1761> field_44687 = new class_2378<>();
}
