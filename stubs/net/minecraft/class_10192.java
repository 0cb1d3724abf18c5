// Stand-in for Minecraft's EquippableComponent.
package net.minecraft;

public record class_10192(class_1304 slot, class_2960 equipSound, class_5321<class_10394> model, boolean damageOnHurt) {
	public static Builder method_64202(class_1304 slot) {
		return new Builder(slot);
	}

	public static final class Builder {
		private final class_1304 slot;
		/**
		 * Null unless set, where Minecraft's builder starts from the generic armor equip sound.
		 */
		private class_2960 equipSound;
		private class_5321<class_10394> model;
		private boolean damageOnHurt = true;

		private Builder(class_1304 slot) {
			this.slot = slot;
		}

		public Builder method_64205(class_2960 equipSound) {
			this.equipSound = equipSound;
			return this;
		}

		public Builder method_64204(class_5321<class_10394> model) {
			this.model = model;
			return this;
		}

		public Builder method_64210(boolean damageOnHurt) {
			this.damageOnHurt = damageOnHurt;
			return this;
		}

		public class_10192 method_64203() {
			return new class_10192(slot, equipSound, model, damageOnHurt);
		}
	}
}
