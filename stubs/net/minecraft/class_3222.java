// Stand-in for Minecraft's ServerPlayerEntity, with the host's use of a block.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 world, String name) {
		super(world, name);
	}

	public class_3218 method_51469() {
		return (class_3218) method_73183();
	}

	/** The held stack's use on the block first; where that passes to the default action, the plain use. */
	public class_1269 useBlock(class_2338 pos, class_1268 hand) {
		class_1799 stack = method_5998(hand);
		class_2680 state = method_73183().method_8320(pos);
		class_2248 block = state.getBlock();
		if (!stack.isEmpty()) {
			class_1269 result = block.method_55765(stack, state, method_73183(), pos, this, hand, new class_3965());
			if (result != class_1269.field_52423) {
				return result;
			}
		}
		return block.method_55766(state, method_73183(), pos, this, new class_3965());
	}
}
