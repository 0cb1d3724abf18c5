// Stand-in for Minecraft's PlayerEntity (with what it takes from LivingEntity): survival unless set
// to creative or spectator, health 20, an inventory, item cooldowns, two attributes and the
// messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class class_1657 extends class_1297 {
	public final String name;
	public boolean creative;
	public boolean spectator;
	public float health = 20.0F;
	private final class_1661 inventory = new class_1661();
	private final class_1796 cooldowns = new class_1796();
	private final Map<class_2960, class_1324> attributes = Map.of(
		class_5134.field_49078, new class_1324(0.08),
		class_5134.field_49077, new class_1324(1.0));
	public final List<class_2561> messages = new ArrayList<>();

	protected class_1657(class_1937 world, String name) {
		super(null, world);
		this.name = name;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		cooldowns.tick();
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.MAIN_HAND ? inventory.main[inventory.selectedSlot] : inventory.offHand;
	}

	public class_1799 method_6118(class_1304 slot) {
		// Any slot gives the head stack, unlike Minecraft.
		return inventory.head;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1796 method_7357() {
		return cooldowns;
	}

	public class_1324 method_5996(class_2960 attribute) {
		return attributes.get(attribute);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	public boolean method_68878() {
		return creative;
	}

	public boolean method_7325() {
		return spectator;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0.0F;
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// Every hit takes its full amount and counts; Minecraft can reduce it by armor or refuse
		// it.
		health = Math.max(0.0F, health - amount);
		return true;
	}
}
