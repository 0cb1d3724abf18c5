// Stand-in for Minecraft's PlayerInventory: 36 slots, the selected one the main hand, an off hand
// and a head slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	public final class_1799[] main = new class_1799[36];
	public int selectedSlot;
	public class_1799 offHand = class_1799.EMPTY;
	public class_1799 head = class_1799.EMPTY;
	public int changeCount;

	public class_1661() {
		Arrays.fill(main, class_1799.EMPTY);
	}

	public int method_5439() {
		return main.length;
	}

	public class_1799 method_5438(int slot) {
		return main[slot];
	}

	public void method_5431() {
		changeCount++;
	}
}
