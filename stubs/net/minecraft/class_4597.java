// Stand-in for Minecraft's VertexConsumerProvider: one recording buffer per render layer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4597 {
	public final Map<class_2960, class_4588> buffers = new LinkedHashMap<>();

	public class_4588 method_73477(class_2960 layer) {
		return buffers.computeIfAbsent(layer, key -> new class_4588());
	}
}
