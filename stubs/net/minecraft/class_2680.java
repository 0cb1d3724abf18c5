// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
	private final class_2248 block;
	private final Map<class_2746, Boolean> values;

	class_2680(class_2248 block, Map<class_2746, Boolean> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 getBlock() {
		return block;
	}

	/**
	 * An unknown property gives null here, where Minecraft throws.
	 */
	public Boolean method_11654(class_2746 property) {
		return values.get(property);
	}

	/**
	 * A new state on each call; Minecraft returns its one shared state for these values.
	 */
	public class_2680 method_11657(class_2746 property, Boolean value) {
		Map<class_2746, Boolean> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}

	public boolean method_27852(class_2248 block) {
		return this.block == block;
	}

	/** Only air is air. */
	public boolean method_26215() {
		return block == class_2246.field_10124;
	}

	public float method_26214(class_1937 world, class_2338 pos) {
		return block.settings.hardness;
	}

	@Override
	public String toString() {
		return block + values.toString();
	}
}
