// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_1792 {
	public final class_1793 settings;

	public class_1792(class_1793 settings) {
		Objects.requireNonNull(settings.key, "Item id not set");
		this.settings = settings;
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public static class class_1793 {
		public int maxCount = 64;
		public int maxDamage;
		/**
		 * Null unless set, where Minecraft's items default to common rarity.
		 */
		public class_1814 rarity;
		public final Map<class_2960, Object> components = new HashMap<>();
		class_5321<class_1792> key;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7895(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxCount = 1;
			return this;
		}

		public class_1793 method_7894(class_1814 rarity) {
			this.rarity = rarity;
			return this;
		}

		public <T> class_1793 method_57349(class_2960 type, T value) {
			components.put(type, value);
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		public class_1793 method_63685() {
			return this;
		}
	}
}
