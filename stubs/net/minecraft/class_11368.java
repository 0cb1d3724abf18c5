// Stand-in for Minecraft's ReadView: entity save data being read, key -> value.
package net.minecraft;

import java.util.Map;

public class class_11368 {
	private final Map<String, Object> values;

	public class_11368(Map<String, Object> values) {
		this.values = values;
	}

	public double method_71422(String key, double fallback) {
		return values.get(key) instanceof Double value ? value : fallback;
	}

	public int method_71424(String key, int fallback) {
		return values.get(key) instanceof Integer value ? value : fallback;
	}

	public boolean method_71433(String key, boolean fallback) {
		return values.get(key) instanceof Boolean value ? value : fallback;
	}
}
