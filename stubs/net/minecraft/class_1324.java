// Stand-in for Minecraft's EntityAttributeInstance: a base value and modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
	private final double base;
	public final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

	public class_1324(double base) {
		this.base = base;
	}

	public boolean method_6196(class_2960 id) {
		return modifiers.containsKey(id);
	}

	public void method_6200(class_2960 id) {
		modifiers.remove(id);
	}

	public void method_26835(class_1322 modifier) {
		if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	/** Every modifier here is ADD_MULTIPLIED_BASE, the only operation the stand-in has. */
	public double getValue() {
		return base * (1.0 + modifiers.values().stream().mapToDouble(class_1322::amount).sum());
	}
}
