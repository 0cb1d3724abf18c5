// Stand-in for Minecraft's DisplayEntity and BlockDisplayEntity. The stand-in draws nothing, so of
// the display settings only the block state is kept.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
	protected class_8113(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public void method_48849(class_4590 transformation) {
	}

	public void method_48862(float shadowRadius) {
	}

	public void method_48872(float shadowStrength) {
	}

	public void method_48873(float width) {
	}

	public void method_48875(float height) {
	}

	public static class class_8115 extends class_8113 {
		private class_2680 blockState = class_2246.field_10124.method_9564();

		public class_8115(class_1299<?> type, class_1937 world) {
			super(type, world);
		}

		public void method_48883(class_2680 blockState) {
			this.blockState = blockState;
		}

		public class_2680 method_48884() {
			return blockState;
		}
	}
}
