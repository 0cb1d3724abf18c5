// Stand-in for Minecraft's ItemStack: an item and a count, empty at 0.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null, 0);
	public final class_1792 item;
	public int count;

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	/** An empty stack is of no item. */
	public boolean method_31574(class_1792 item) {
		return !isEmpty() && this.item == item;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public void method_57008(int amount, class_1657 entity) {
		if (entity == null || !entity.method_68878()) {
			method_7934(amount);
		}
	}
}
