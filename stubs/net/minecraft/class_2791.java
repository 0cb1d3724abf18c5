// Stand-in for Minecraft's Chunk: a 16-block column of a world that its writes go into.
package net.minecraft;

public class class_2791 {
	private final class_1937 world;
	private final class_1923 pos;

	public class_2791(class_1937 world, class_1923 pos) {
		this.world = world;
		this.pos = pos;
	}

	public class_1923 method_12004() {
		return pos;
	}

	public void method_12010(class_2338 pos, class_2680 state, int flags) {
		world.method_8501(pos, state);
	}
}
