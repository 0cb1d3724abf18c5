/*
 * Tests the launch rocket from block to arrival. Using a LAUNCH_ROCKET block turns it into a
 * ridden MoonRocketEntity, rocket fuel lights it, and a lit rocket climbs for 165 ticks before its
 * rider is moved to the other world in a landing capsule. launchFrom places the block at PAD and
 * uses it. fix replaces the world's random so that a misfire can be forced or ruled out. Other
 * tests cover the block's particles, a rocket with no rider or no moon, using the rocket entity
 * itself, and resuming a saved climb.
 */
package com.obnevio.moonventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevio.moonventure.block.LaunchRocketBlock;
import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;
import com.obnevio.moonventure.entity.MoonRocketEntity;
import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static com.obnevio.moonventure.registry.MoonventureItems.MOON_DUST;
import static com.obnevio.moonventure.registry.MoonventureItems.ROCKET_FUEL;

class RocketTest extends ModTest {
	/**
	 * Every launch uses this pad. Its column 5, 5 maps to 0.5 on the moon and 40.5 on Earth.
	 */
	private static final class_2338 PAD = new class_2338(5, 64, 5);

	/** Places a launch rocket block at the pad and uses it with what the player holds. */
	private MoonRocketEntity launchFrom(class_3218 world) {
		world.method_8501(PAD, MoonventureBlocks.LAUNCH_ROCKET.method_9564());
		// The player stands two blocks from the pad in z, and the use of the block must succeed.
		put(player, world, 5.5, 64, 7.5);
		assertEquals(class_1269.field_52422, player.useBlock(PAD, class_1268.MAIN_HAND));
		// The player is now riding the rocket, which is read back as the mount.
		return (MoonRocketEntity) player.method_5854();
	}

	/** Makes the world's random answer the given number every time. */
	private static void fix(class_1937 world, int answer) {
		// The replacement answers method_43048 with the fixed value whatever bound it is given.
		world.random = new class_5819() {
			@Override
			public int method_43048(int bound) {
				return answer;
			}
		};
	}

	@Test
	void launchRocketBlockBoardsAndFuelIgnites() {
		MoonRocketEntity rocket = launchFrom(overworld);
		// The pad block is gone once the rocket has been made from it.
		assertTrue(overworld.method_8320(PAD).method_26215());
		assertEquals(List.of(5.5, 64.0, 5.5), List.of(rocket.method_23317(), rocket.method_23318(), rocket.method_23321()));
		assertTrue(carries(rocket, MoonventureBlocks.LAUNCH_ROCKET));
		// With no fuel in hand, the rocket is boarded but not lit.
		assertFalse(rocketLit(rocket));
		assertEquals("boarded", lastTold());

		class_1799 fuel = hold(ROCKET_FUEL, 3);
		rocket = launchFrom(overworld);
		// One fuel is used from a stack of 3.
		assertEquals(2, fuel.count);
		assertTrue(rocketLit(rocket));
		assertEquals("ignited", lastTold());

		player.creative = true;
		launchFrom(overworld);
		// In creative no fuel is used.
		assertEquals(2, fuel.count);

		// Any other item passes to the plain use.
		hold(MOON_DUST, 1);
		launchFrom(overworld);
		assertEquals("boarded", lastTold());
	}

	private static boolean rocketLit(MoonRocketEntity rocket) {
		return rocket.method_5685().stream().filter(class_8113.class_8115.class::isInstance)
			.map(display -> ((class_8113.class_8115) display).method_48884().method_11654(LaunchRocketBlock.LIT))
			.findFirst().orElseThrow();
	}

	@Test
	void litBlockPuffsFlameAndSmokeNearItsCentre() {
		MoonventureBlocks.LAUNCH_ROCKET.method_9496(MoonventureBlocks.LAUNCH_ROCKET.method_9564(), overworld, PAD, new class_5819());
		// An unlit block gives off no particles.
		assertTrue(overworld.particles.isEmpty());
		for (int i = 0; i < 50; i++) {
			MoonventureBlocks.LAUNCH_ROCKET.method_9496(MoonventureBlocks.LAUNCH_ROCKET.method_9564().method_11657(LaunchRocketBlock.LIT, true),
				overworld, PAD, new class_5819());
		}
		// 50 lit calls give 100 particles, two per call, each of one of the two asserted kinds.
		assertEquals(100, overworld.particles.size());
		for (class_1937.Emission puff : overworld.particles) {
			assertTrue(puff.id().equals(class_2398.field_11240) || puff.id().equals(class_2398.field_11251));
			// Each puff stays within 0.175 of the block centre in x and z, at 0.15 above the
			// block's base.
			assertTrue(Math.abs(puff.x() - 5.5) <= 0.175 && Math.abs(puff.z() - 5.5) <= 0.175);
			assertEquals(64.15, puff.y(), 1e-9);
		}
	}

	@Test
	void ignitedRocketClimbsThenItsRiderRidesACapsuleToTheMoon() {
		hold(ROCKET_FUEL, 1);
		MoonRocketEntity rocket = launchFrom(overworld);
		fix(overworld, 1);
		tick(1);
		// After one tick the climb speed is 0.055 + 0.0038 = 0.0588, and the height has risen by
		// that much from 64.
		assertEquals(0.0588, rocket.method_18798().y(), 1e-9);
		assertEquals(64.0588, rocket.method_23318(), 1e-9);
		// Through tick 164 the player is still on the rocket.
		tick(163);
		assertSame(rocket, player.method_5854());
		tick(1);
		// On tick 165 the speed reads 0.68. That is below the 0.682 that the same rise would give,
		// so the climb speed is limited by then.
		assertEquals(0.68, rocket.method_18798().y(), 1e-9);
		assertTrue(rocket.removed);
		// No entity of type field_42460 is left in the overworld once the rocket is removed.
		assertTrue(overworld.entities.stream().noneMatch(entity -> entity.type == class_1299.field_42460));
		assertSame(moon, player.method_73183());
		assertInstanceOf(MoonLandingCapsuleEntity.class, player.method_5854());
		// Pad column 5 maps to moon block 0, so the capsule sits at 0.5.
		assertEquals(0.5, player.method_5854().method_23317());
		assertTrue(player.messages.stream().anyMatch(message -> message.key().equals("block.moonventure.launch_rocket.moon")));
	}

	@Test
	void oneLaunchInFiveMisfiresAndScattersTheLanding() {
		hold(ROCKET_FUEL, 1);
		launchFrom(overworld);
		// A fixed 0 makes the launch misfire, while the earlier test fixed 1 so that it could not.
		fix(overworld, 0);
		tick(165);
		// 5 - 160 = -155 on both axes, then 1:8 onto the moon.
		assertEquals(List.of(-19.5, -19.5), List.of(player.method_5854().method_23317(), player.method_5854().method_23321()));
		assertTrue(player.messages.stream().anyMatch(message -> message.key().equals("block.moonventure.launch_rocket.wild")));
	}

	@Test
	void rocketLaunchedOnTheMoonReturnsToEarth() {
		hold(ROCKET_FUEL, 1);
		launchFrom(moon);
		tick(165);
		assertSame(overworld, player.method_73183());
		// Pad column 5 on the moon maps to 40 on Earth (5 * 8).
		assertEquals(List.of(40.5, 40.5), List.of(player.method_5854().method_23317(), player.method_5854().method_23321()));
		assertTrue(player.messages.stream().anyMatch(message -> message.key().equals("block.moonventure.launch_rocket.return")));
	}

	@Test
	void rocketWithoutRiderOrMoonJustGoes() {
		hold(ROCKET_FUEL, 1);
		MoonRocketEntity riderless = launchFrom(overworld);
		// The rider gets off before the climb ends, so the rocket is removed alone and only the
		// player is left in the overworld.
		player.method_5848();
		tick(165);
		assertTrue(riderless.removed);
		assertSame(overworld, player.method_73183());
		assertTrue(overworld.entities.stream().allMatch(entity -> entity == player));

		// On a server with no moon the rocket still goes, and its rider is left behind and told
		// no_moon.
		MinecraftServer noMoon = new MinecraftServer();
		player = noMoon.join("Alone");
		hold(ROCKET_FUEL, 1);
		MoonRocketEntity rocket = launchFrom(noMoon.method_30002());
		for (int i = 0; i < 165; i++) {
			noMoon.tick();
		}
		assertTrue(rocket.removed);
		assertFalse(player.method_5765());
		assertEquals("no_moon", lastTold());
	}

	@Test
	void usingTheRocketBoardsFuelsAndHints() {
		MoonRocketEntity rocket = launchFrom(overworld);
		player.method_5848();
		assertEquals(class_1269.field_52422, rocket.method_5688(player, class_1268.MAIN_HAND));
		assertSame(rocket, player.method_5854());
		assertEquals("boarded", lastTold());

		// Using it again while riding without fuel only gives the hint.
		assertEquals(class_1269.field_52422, rocket.method_5688(player, class_1268.MAIN_HAND));
		assertEquals("needs_fuel", lastTold());

		class_1799 fuel = hold(ROCKET_FUEL, 2);
		rocket.method_5688(player, class_1268.MAIN_HAND);
		assertEquals("ignited", lastTold());
		// A second fuel on a lit rocket is refused, so one fuel remains.
		rocket.method_5688(player, class_1268.MAIN_HAND);
		assertEquals("already_lit", lastTold());
		assertEquals(1, fuel.count);
	}

	@Test
	void savedRocketResumesItsAscentAtItsTick() {
		hold(ROCKET_FUEL, 1);
		MoonRocketEntity rocket = launchFrom(overworld);
		tick(100);
		// Saved after 100 ticks of climb.
		MoonRocketEntity reloaded = reload(rocket, new MoonRocketEntity(MoonventureEntities.ROCKET, overworld));
		rocket.method_31472();
		tick(1);
		assertTrue(rocketLit(reloaded));
		// The copy's first tick is its 101st, so it climbs 0.055 + 101 * 0.0038 from where the
		// original stopped.
		assertEquals(rocket.method_23318() + 0.055 + 101 * 0.0038, reloaded.method_23318(), 1e-9);
		tick(63);
		// 100 + 1 + 63 = 164 ticks and it is still there; the 165th tick removes it.
		assertFalse(reloaded.removed);
		tick(1);
		assertTrue(reloaded.removed);
		// When the copy goes, the player is riding nothing.
		assertNull(player.method_5854());
	}
}
