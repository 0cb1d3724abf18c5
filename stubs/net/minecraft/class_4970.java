// Stand-in for Minecraft's AbstractBlock and its Settings. Of the settings only hardness and the
// registry key are kept; the others shape drawing, sound and physics, which the stand-in lacks.
package net.minecraft;

import java.util.Objects;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
	final class_2251 settings;

	protected class_4970(class_2251 settings) {
		Objects.requireNonNull(settings.key, "Block id not set");
		this.settings = settings;
	}

	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_1269.field_52423;
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	public interface ContextPredicate {
		boolean test(class_2680 state, class_1937 world, class_2338 pos);
	}

	public interface TypedContextPredicate<A> {
		boolean test(class_2680 state, class_1937 world, class_2338 pos, A type);
	}

	public static class class_2251 {
		float hardness;
		class_5321<class_2248> key;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		/**
		 * Copies only the hardness; Minecraft's copy also carries resistance, sounds, luminance
		 * and the other settings.
		 */
		public static class_2251 method_9630(class_4970 block) {
			class_2251 settings = new class_2251();
			settings.hardness = block.settings.hardness;
			return settings;
		}

		public class_2251 method_9632(float strength) {
			return method_9629(strength, strength);
		}

		/**
		 * Resistance is dropped here; Minecraft keeps it as the block's blast resistance.
		 */
		public class_2251 method_9629(float hardness, float resistance) {
			this.hardness = hardness;
			return this;
		}

		public class_2251 method_63500(class_5321<class_2248> key) {
			this.key = key;
			return this;
		}

		public class_2251 method_31710(class_3620 color) {
			return this;
		}

		public class_2251 method_9626(class_2498 sounds) {
			return this;
		}

		public class_2251 method_22488() {
			return this;
		}

		public class_2251 method_26235(TypedContextPredicate<class_1299<?>> allowsSpawning) {
			return this;
		}

		public class_2251 method_26236(ContextPredicate solidBlock) {
			return this;
		}

		public class_2251 method_26243(ContextPredicate suffocates) {
			return this;
		}

		public class_2251 method_26245(ContextPredicate blockVision) {
			return this;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			return this;
		}

		public class_2251 method_9628(float slipperiness) {
			return this;
		}

		public class_2251 method_29292() {
			return this;
		}

		public class_2251 method_50012(class_3619 pistonBehavior) {
			return this;
		}
	}
}
