/*
 * Tests the landing capsule that carries a player between the overworld and the moon. flyFrom puts
 * the player in the world the trip leaves from, starts a landing through
 * MoonLandingCapsuleEntity.beginLanding, and stores what the player then rides in the capsule
 * field. descend ticks the server until the rider is let out. Each test reads the capsule's
 * position and the blocks it carries, which show which model is in play, after set tick counts.
 * The capsule field is shared by flyFrom and descend, so flyFrom must run first in each test.
 */
package com.obnevio.moonventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;
import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;
import com.obnevio.moonventure.worldgen.MoonChunkGenerator;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class LandingCapsuleTest extends ModTest {
	/**
	 * Set by flyFrom to whatever the player rides once the landing begins; descend and the tests
	 * keep reading it after the rider is out.
	 */
	private class_1297 capsule;

	private void flyFrom(int x, int y, int z, boolean toMoon) {
		// The player starts centred on the block in the world being left: the moon when toMoon is
		// false, the overworld when it is true.
		put(player, toMoon ? overworld : moon, x + 0.5, y, z + 0.5);
		MoonLandingCapsuleEntity.beginLanding(player, toMoon ? moon : overworld, player.method_24515(), toMoon);
		capsule = player.method_5854();
	}

	/** Ticks until the rider is let out, checking each step's fall against the speed it should have. */
	private void descend(double target, double fast, double slowBelow, double slow) {
		int ticks = 0;
		while (player.method_5765()) {
			double before = capsule.method_23318();
			tick(1);
			ticks++;
			if (player.method_5765()) {
				// Only checked while the rider is still aboard, because the tick that lets them
				// out stops exactly on target, which need not be a whole step down. The speed
				// comes from the height before the tick: with target 60, slowBelow 16 and steps of
				// 0.22 and 0.11, a capsule at 76.1 drops 0.22 and one at 76.0 drops 0.11.
				assertEquals(before - (before <= target + slowBelow ? slow : fast), capsule.method_23318(), 1e-9);
			}
			// Fails the test rather than looping forever if the rider is never let out.
			assertTrue(ticks < 1000);
		}
		// The end height must be the target itself, not the nearest step below it.
		assertEquals(target, capsule.method_23318(), 1e-12);
	}

	@Test
	void moonLanderSinksOntoItsSiteAndLetsTheRiderOut() {
		flyFrom(80, 70, 80, true);
		// The trip from 80, 80 aims at moon column 10, 10 (80 / 8), and at 1.1 above that column's
		// surface height.
		double target = MoonChunkGenerator.getSurfaceHeight(10, 10) + 1.1;
		// The capsule starts at the column's centre, 70 above its target.
		assertEquals(List.of(10.5, target + 70, 10.5), List.of(capsule.method_23317(), capsule.method_23318(), capsule.method_23321()));
		assertTrue(carries(capsule, MoonventureBlocks.LUNAR_LANDER));
		descend(target, 0.22, 16, 0.11);
		// The rider comes out 2.2 to the side in x, at 12.7, and 0.1 above where the capsule
		// settled.
		assertEquals(List.of(12.7, target + 0.1, 10.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
		assertEquals("landed", lastTold());
		// The block just under the landing height is regolith, so the capsule came down onto the
		// surface.
		assertTrue(moon.method_8320(new class_2338(10, (int) target - 1, 10)).method_27852(MoonventureBlocks.MOON_REGOLITH));
	}

	@Test
	void reentryCapsuleDigsASplashPoolAndOpensItsParachute() {
		// Lays a 21 by 21 stone floor at y 62 centred on 80, 80, where the trip from 10, 10
		// arrives (10 * 8).
		for (int x = 70; x <= 90; x++) {
			for (int z = 70; z <= 90; z++) {
				overworld.method_8501(pos(x, 62, z), class_2246.field_10340.method_9564());
			}
		}
		flyFrom(10, 100, 10, false);
		int water = 0;
		for (int x = 70; x <= 90; x++) {
			for (int z = 70; z <= 90; z++) {
				if (overworld.method_8320(pos(x, 62, z)).method_27852(class_2246.field_10382)) {
					water++;
					assertTrue(overworld.method_8320(pos(x, 61, z)).method_27852(class_2246.field_10102));
				}
			}
		}
		// 37 of the 441 floor cells became water, and each has the asserted block under it.
		assertEquals(37, water);
		// The target is 0.15 above the top face of the y 62 pool.
		double target = 63.15;
		// The capsule begins 110 above its target, higher than the moon lander's 70.
		assertEquals(List.of(80.5, target + 110), List.of(capsule.method_23317(), capsule.method_23318()));
		assertTrue(carries(capsule, MoonventureBlocks.REENTRY_CAPSULE));
		// The parachute appears on tick 73 and not before. On that tick the reentry model gives
		// way to the capsule model.
		tick(72);
		assertFalse(carries(capsule, MoonventureBlocks.PARACHUTE_CANOPY));
		tick(1);
		assertTrue(carries(capsule, MoonventureBlocks.PARACHUTE_CANOPY) && carries(capsule, MoonventureBlocks.APOLLO_CAPSULE));
		assertFalse(carries(capsule, MoonventureBlocks.REENTRY_CAPSULE));
		// A slowBelow of 1000 puts every step under the slow rule, so the whole descent is checked
		// at one speed of 0.16.
		descend(target, 0.16, 1000, 0.16);
		// The canopy is taken away once the capsule has landed, and the rider is set 0.2 above the
		// splash point.
		assertFalse(carries(capsule, MoonventureBlocks.PARACHUTE_CANOPY));
		assertEquals(target + 0.2, player.method_23318(), 1e-12);
		assertEquals("splashdown", lastTold());
	}

	@Test
	void reentryLandsOnTheNearestWaterRingAndNeverStartsAboveTheCap() {
		overworld.method_8501(pos(96, 70, 80), class_2246.field_10382.method_9564());
		overworld.method_8501(pos(88, 250, 88), class_2246.field_10382.method_9564());
		// Without a limit the capsule would start 110 above the water at y 250, at about 360. The
		// start is held at the cap of 312 instead.
		flyFrom(10, 100, 10, false);
		// Both waters lie on the ring 8 out; the search walks x before z and the column at x 88 comes first.
		assertEquals(List.of(88.5, 312.0, 88.5), List.of(capsule.method_23317(), capsule.method_23318(), capsule.method_23321()));
		// The original column 80, 80 is left untouched at y -65 when water is found on the ring.
		assertTrue(overworld.method_8320(pos(80, -65, 80)).method_26215());
	}

	@Test
	void savedCapsuleKeepsModeTargetParachuteAndLanding() {
		flyFrom(10, 100, 10, false);
		// 80 ticks is past tick 73, so the parachute is already open when the capsule is saved.
		tick(80);
		MoonLandingCapsuleEntity reloaded = reload(capsule, new MoonLandingCapsuleEntity(MoonventureEntities.LANDING_CAPSULE, overworld));
		// The old capsule is removed so that only the reloaded one moves on the next ticks.
		capsule.method_31472();
		int sounds = overworld.sounds.size();
		tick(1);
		// Its parachute stays open: not deployed a second time.
		assertEquals(sounds, overworld.sounds.size());
		assertTrue(carries(reloaded, MoonventureBlocks.APOLLO_CAPSULE) && carries(reloaded, MoonventureBlocks.PARACHUTE_CANOPY));
		// One tick later the copy is one 0.16 step below where the original was left.
		assertEquals(capsule.method_23318() - 0.16, reloaded.method_23318(), 1e-9);
		tick(300);
		// After 300 more ticks it has settled at -63.85 over this column.
		assertEquals(-63.85, reloaded.method_23318(), 1e-9);

		// Reloads the landed capsule, which must stay landed.
		reload(reloaded, new MoonLandingCapsuleEntity(MoonventureEntities.LANDING_CAPSULE, overworld));
		sounds = overworld.sounds.size();
		tick(5);
		// Landed: no second touchdown.
		assertEquals(sounds, overworld.sounds.size());
	}
}
