/*
 * Tests what happens to a player on the moon: lunar gravity and fall-damage modifiers, scaled fall
 * distance, an oxygen supply that drains one unit a tick, low-air warnings, automatic and manual
 * air bottles, and what keeps the supply full. told counts every message whose key ends in a given
 * word, while ModTest's lastTold reads only the newest. Each test moves the shared player with put
 * and then steps the server, so the tick counts decide every asserted value.
 */
package com.obnevio.moonventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevio.moonventure.registry.MoonventureBlocks;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

import static com.obnevio.moonventure.registry.MoonventureItems.AIR_BOTTLE;
import static com.obnevio.moonventure.registry.MoonventureItems.SPACE_HELMET;

class MoonEnvironmentTest extends ModTest {
	private long told(String word) {
		// The leading dot keeps a key that merely ends in the same letters, such as one ending in
		// _oxygen_low, from counting.
		return player.messages.stream().filter(message -> message.key().endsWith("." + word)).count();
	}

	@Test
	void moonPlayersGetLunarGravityOnceAndLoseItOnEarth() {
		put(player, moon, 0.5, 150, 0.5);
		// Fall distance already gathered before the first tick is scaled too, so 10 becomes 1.65.
		player.field_6017 = 10.0;
		tick(3);
		class_1324 gravity = player.method_5996(class_5134.field_49078);
		class_1324 fall = player.method_5996(class_5134.field_49077);
		assertEquals(List.of(MoonventureMod.id("lunar_gravity")), List.copyOf(gravity.modifiers.keySet()));
		assertEquals(List.of(MoonventureMod.id("lunar_fall_damage")), List.copyOf(fall.modifiers.keySet()));
		// The base gravity of 0.08 is multiplied by 0.165, giving 0.0132.
		assertEquals(0.08 * 0.165, gravity.getValue(), 1e-9);
		assertEquals(0.165, fall.getValue(), 1e-9);
		// Only the fall gained since the last tick is scaled: a block a tick adds 0.165 a tick.
		assertEquals(10.0 * 0.165, player.field_6017, 1e-9);
		for (int i = 0; i < 20; i++) {
			player.field_6017 += 1.0;
			tick(1);
		}
		// The 10 from before plus 20 one-block ticks make 30 blocks of fall, scaled to 4.95.
		assertEquals(30 * 0.165, player.field_6017, 1e-9);
		// A landing resets it, and the next fall counts from zero.
		player.field_6017 = 0.0;
		tick(1);
		player.field_6017 += 1.0;
		tick(1);
		assertEquals(0.165, player.field_6017, 1e-9);

		put(player, overworld, 0.5, 100, 0.5);
		tick(1);
		// One tick in the overworld removes both modifiers.
		assertTrue(gravity.modifiers.isEmpty() && fall.modifiers.isEmpty());
		// Oxygen was reset: back on the moon it starts again from full.
		put(player, moon, 0.5, 150, 0.5);
		tick(1);
		// 299 is a full 300 less one tick's drain.
		assertEquals(299, player.air);
	}

	@Test
	void airRunsDownOnTheMoonWarnsAndABottleRefillsItAtSixty() {
		put(player, moon, 0.5, 150, 0.5);
		player.method_31548().main[7] = new class_1799(AIR_BOTTLE, 2);
		tick(1);
		assertEquals(299, player.air);
		tick(239);
		// 240 ticks at one unit a tick leave 60, the refill point.
		assertEquals(60, player.air);
		// Only age 240 is a multiple of 80 with air at 100 or less.
		assertEquals(1, told("oxygen_low"));
		tick(1);
		// On the next tick one bottle from main slot 7 refills the supply to 300.
		assertEquals(300, player.air);
		assertEquals(1, player.method_31548().main[7].count);
		assertEquals("auto_use", lastTold());
	}

	@Test
	void withoutAirThePlayerTakesTwoDamageEveryTwentyTicks() {
		put(player, moon, 0.5, 150, 0.5);
		tick(300);
		// The first 2 damage lands on the tick the supply reaches 0.
		assertEquals(0, player.air);
		assertEquals(18.0F, player.health);
		assertEquals("no_oxygen", lastTold());
		tick(19);
		assertEquals(18.0F, player.health);
		tick(1);
		// The next 2 damage comes exactly 20 ticks later.
		assertEquals(16.0F, player.health);
		// At age 320 the warning would be due too, but an empty tank only hurts.
		assertEquals("no_oxygen", lastTold());
	}

	private boolean keepsAirFull() {
		// Drops air to 100. Two ticks later it is either back at 300 or still draining.
		player.air = 100;
		tick(2);
		return player.air == 300;
	}

	@Test
	void helmetNearbyGeneratorCreativeAndSpectatorKeepAirFull() {
		put(player, moon, 0.5, 150, 0.5);
		assertFalse(keepsAirFull());
		player.method_31548().head = new class_1799(SPACE_HELMET, 1);
		assertTrue(keepsAirFull());
		player.method_31548().head = class_1799.EMPTY;

		// A sphere of radius 7, cut to 3 up or down.
		Map.of(pos(7, 0, 0), true, pos(0, -3, 0), true, pos(7, 1, 0), false, pos(0, 4, 0), false).forEach((offset, inside) -> {
			class_2338 at = player.method_24515().method_10069(offset.method_10263(), offset.method_10264(), offset.method_10260());
			moon.method_8501(at, MoonventureBlocks.OXYGEN_BUBBLE_GENERATOR.method_9564());
			assertEquals(inside, keepsAirFull());
			// Removing each generator keeps one case from carrying over into the next.
			moon.method_8650(at, false);
		});

		player.creative = true;
		assertTrue(keepsAirFull());
		player.creative = false;
		player.spectator = true;
		assertTrue(keepsAirFull());
	}

	@Test
	void airBottleRefillsOnlyOnTheMoon() {
		class_1799 bottles = hold(AIR_BOTTLE, 2);
		// In the overworld the bottle is refused and none is used.
		assertEquals(class_1269.field_5814, use(AIR_BOTTLE));
		assertEquals("not_needed", lastTold());
		assertEquals(2, bottles.count);

		put(player, moon, 0.5, 150, 0.5);
		// 30 ticks on the moon bring air below full, so the bottle has something to refill.
		tick(30);
		assertEquals(class_1269.field_52422, use(AIR_BOTTLE));
		assertEquals(300, player.air);
		assertEquals(1, bottles.count);
		assertEquals("use", lastTold());
		tick(1);
		// The next tick drains again from the refilled 300.
		assertEquals(299, player.air);

		player.creative = true;
		use(AIR_BOTTLE);
		// In creative the count stays at 1.
		assertEquals(1, bottles.count);
	}
}
