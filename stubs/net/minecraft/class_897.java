// Stand-in for Minecraft's EntityRenderer: the stand-in draws no entities.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
	protected float field_4673;

	protected class_897(class_5617.class_5618 context) {
	}

	public abstract S method_55269();

	public float shadowRadius() {
		return field_4673;
	}
}
