// Stand-in for Minecraft's SoundEvents: each sound event is its id, here its intermediary name.
package net.minecraft;

public final class class_3417 {
	public static final class_2960 field_14702 = class_2960.of("field_14702");
	public static final class_2960 field_14800 = class_2960.of("field_14800");
	public static final class_2960 field_14833 = class_2960.of("field_14833");
	public static final class_2960 field_14862 = class_2960.of("field_14862");
	public static final class_2960 field_14876 = class_2960.of("field_14876");
	public static final class_2960 field_14917 = class_2960.of("field_14917");
	public static final class_2960 field_15082 = class_2960.of("field_15082");
}
