// Stand-in for Minecraft's WriteView: entity save data being written, key -> value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11372 {
	public final Map<String, Object> values = new HashMap<>();

	public void method_71463(String key, double value) {
		values.put(key, value);
	}

	public void method_71465(String key, int value) {
		values.put(key, value);
	}

	public void method_71472(String key, boolean value) {
		values.put(key, value);
	}
}
