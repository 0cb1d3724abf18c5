// Stand-in for Minecraft's EntityType and its Builder.
package net.minecraft;

public class class_1299<T extends class_1297> {
	/** BLOCK_DISPLAY */
	public static final class_1299<class_8113.class_8115> field_42460 = class_1300.method_5903(class_8113.class_8115::new, class_1311.field_17715)
		.method_17687(0.0F, 0.0F)
		.method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.of("block_display")));

	public final EntityFactory<T> factory;
	public final float width;
	public final float height;
	public final class_5321<class_1299<?>> key;

	private class_1299(EntityFactory<T> factory, float width, float height, class_5321<class_1299<?>> key) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.key = key;
	}

	public interface EntityFactory<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	/** Tracking and passenger attachments serve clients, which the stand-in lacks. */
	public static class class_1300<T extends class_1297> {
		private final EntityFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;

		private class_1300(EntityFactory<T> factory) {
			this.factory = factory;
		}

		public static <T extends class_1297> class_1300<T> method_5903(EntityFactory<T> factory, class_1311 spawnGroup) {
			return new class_1300<>(factory);
		}

		public class_1300<T> method_17687(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public class_1300<T> method_55689(float... attachments) {
			return this;
		}

		public class_1300<T> method_27299(int maxTrackingRange) {
			return this;
		}

		public class_1300<T> method_27300(int trackingTickInterval) {
			return this;
		}

		public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
			return new class_1299<>(factory, width, height, key);
		}
	}
}
