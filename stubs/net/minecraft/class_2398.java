// Stand-in for Minecraft's ParticleTypes: each type is its id. Types named by their intermediary
// name are ones whose meaning no job needs.
package net.minecraft;

public final class class_2398 {
	public static final class_2960 field_11240 = class_2960.of("flame");
	public static final class_2960 field_11251 = class_2960.of("smoke");
	public static final class_2960 field_11202 = class_2960.of("field_11202");
	public static final class_2960 field_11204 = class_2960.of("field_11204");
	public static final class_2960 field_11237 = class_2960.of("field_11237");
	public static final class_2960 field_11239 = class_2960.of("field_11239");
	public static final class_2960 field_11247 = class_2960.of("field_11247");
	public static final class_2960 field_11248 = class_2960.of("field_11248");
}
