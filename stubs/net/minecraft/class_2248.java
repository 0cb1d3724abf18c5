// Stand-in for Minecraft's Block: its states come from appendProperties, each property starting
// at its first value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
	private final class_2689<class_2248, class_2680> stateManager;
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		Map<class_2746, Boolean> values = new HashMap<>();
		builder.properties.forEach(property -> values.put(property, true));
		// Builds only this one state, with every property true; Minecraft's StateManager builds
		// every combination of values up front.
		stateManager = new class_2689<>(new class_2680(this, values));
		defaultState = stateManager.method_11664();
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
	}

	public final class_2680 method_9564() {
		return defaultState;
	}

	protected final void method_9590(class_2680 state) {
		defaultState = state;
	}

	public class_2689<class_2248, class_2680> method_9595() {
		return stateManager;
	}

	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
	}

	@Override
	public String toString() {
		return "Block{" + settings.key.value() + "}";
	}
}
