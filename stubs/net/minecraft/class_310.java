// Stand-in for Minecraft's MinecraftClient: the one client, the world it shows and the entity
// renderers the start made.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_1937 field_1687;
	public final Map<class_1299<?>, class_897<?, ?>> renderers = new LinkedHashMap<>();

	public static class_310 method_1551() {
		return INSTANCE;
	}
}
