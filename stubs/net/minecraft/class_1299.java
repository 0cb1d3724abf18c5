// Stand-in for Minecraft's EntityType and its Builder.
package net.minecraft;

public class class_1299<T extends class_1297> {
	/** BLOCK_DISPLAY */
	public static final class_1299<class_8113.class_8115> field_42460 = class_1300.method_5903(class_8113.class_8115::new, class_1311.field_17715)
		.method_17687(0.0F, 0.0F)
		.method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.of("block_display")));

	public final float width;
	public final float height;

	private class_1299(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public interface EntityFactory<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	/** Entities are made by their constructors; tracking and passenger attachments serve clients, which the stand-in lacks. */
	public static class class_1300<T extends class_1297> {
		private float width = 0.6F;
		private float height = 1.8F;

		/**
		 * The spawn group is dropped too.
		 */
		public static <T extends class_1297> class_1300<T> method_5903(EntityFactory<T> factory, class_1311 spawnGroup) {
			return new class_1300<>();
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
			// The key is dropped; Minecraft's type keeps it for its translation key and loot
			// table.
			return new class_1299<>(width, height);
		}
	}
}
