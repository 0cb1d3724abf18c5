// Stand-in for Minecraft's VertexConsumer: records each vertex, its position through the matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
	public final List<Vertex> vertices = new ArrayList<>();

	public static class Vertex {
		public Vector3f position;
		public Vector3f normal;
		public int[] color;
		public float u;
		public float v;
		public int overlay;
		public int light;
	}

	private Vertex last() {
		return vertices.get(vertices.size() - 1);
	}

	public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		Vertex vertex = new Vertex();
		vertex.position = matrix.transformPosition(x, y, z, new Vector3f());
		vertices.add(vertex);
		return this;
	}

	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		last().color = new int[] {red, green, blue, alpha};
		return this;
	}

	public class_4588 method_22913(float u, float v) {
		last().u = u;
		last().v = v;
		return this;
	}

	public class_4588 method_22922(int overlay) {
		last().overlay = overlay;
		return this;
	}

	public class_4588 method_60803(int light) {
		last().light = light;
		return this;
	}

	public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
		// Turns the normal by the position matrix, where Minecraft uses the entry's normal matrix;
		// the two differ under uneven scaling.
		last().normal = entry.method_23761().transformDirection(x, y, z, new Vector3f()).normalize();
		return this;
	}
}
