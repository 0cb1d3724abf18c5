// Stand-in for Minecraft's ItemCooldownManager: ticks left per item, counted down each player tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
	public final Map<class_1792, Integer> cooldowns = new HashMap<>();

	public boolean method_7904(class_1799 stack) {
		return cooldowns.getOrDefault(stack.item, 0) > 0;
	}

	public void method_62835(class_1799 stack, int ticks) {
		cooldowns.put(stack.item, ticks);
	}

	void tick() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
