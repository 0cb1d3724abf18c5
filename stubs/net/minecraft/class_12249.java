// Stand-in for Minecraft's RenderLayers: a render layer is named by its texture.
package net.minecraft;

public final class class_12249 {
	public static class_2960 method_76002(class_2960 texture) {
		return texture;
	}
}
