/*
 * Tests the lunar transponder item and the launch line, both of which send a player between the
 * overworld and the moon inside a landing capsule. assertInCapsule checks the player's world, that
 * the ridden entity is a MoonLandingCapsuleEntity, and that entity's x and z. Each use goes
 * through the shared player from ModTest, and lastTold reads the final word of the newest message.
 * The tests also cover the cooldown, a server without a moon, and the players the launch line
 * skips.
 */
package com.obnevio.moonventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;
import com.obnevio.moonventure.entity.MoonRocketEntity;
import com.obnevio.moonventure.registry.MoonventureEntities;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static com.obnevio.moonventure.registry.MoonventureItems.LUNAR_TRANSPONDER;

class LunarTransponderTest extends ModTest {
	private void assertInCapsule(class_3218 world, double x, double z) {
		assertSame(world, player.method_73183());
		assertInstanceOf(MoonLandingCapsuleEntity.class, player.method_5854());
		// x and z are compared exactly, so the capsule must sit on a block centre.
		assertEquals(List.of(x, z), List.of(player.method_5854().method_23317(), player.method_5854().method_23321()));
	}

	@Test
	void transponderSendsThePlayerToTheMoonAndBack() {
		hold(LUNAR_TRANSPONDER, 1);
		put(player, overworld, 100.5, 70, -19.5);
		// A successful use starts an 80 tick cooldown and puts the player in a capsule on the
		// moon.
		assertEquals(class_1269.field_52422, use(LUNAR_TRANSPONDER));
		assertEquals(80, player.method_7357().cooldowns.get(LUNAR_TRANSPONDER));
		// 100.5 and -19.5 are divided by 8 and rounded down to block 12, -3 (-19.5 / 8 = -2.44
		// goes to -3), then centred as 12.5, -2.5.
		assertInCapsule(moon, 12.5, -2.5);
		assertEquals("launch", lastTold());

		// Still cooling down: a failure and nothing else.
		int told = player.messages.size();
		player.method_5848();
		assertEquals(class_1269.field_5814, use(LUNAR_TRANSPONDER));
		assertEquals(told, player.messages.size());
		assertSame(moon, player.method_73183());

		// After 80 ticks the cooldown has run out, and the player is put back at the moon arrival
		// point to use the transponder again.
		tick(80);
		put(player, moon, 12.5, 100, -2.5);
		assertEquals(class_1269.field_52422, use(LUNAR_TRANSPONDER));
		// The way back multiplies by 8, so block 12, -3 becomes 96, -24, centred as 96.5, -23.5.
		assertInCapsule(overworld, 96.5, -23.5);
		assertEquals("return", lastTold());
	}

	@Test
	void transponderWithoutAMoonSaysSoAndStartsNoCooldown() {
		// This server is built without the mod's moon, so the transponder has nowhere to send the
		// player.
		class_3222 alone = new MinecraftServer().join("Alone");
		player = alone;
		hold(LUNAR_TRANSPONDER, 1);
		assertEquals(class_1269.field_5814, use(LUNAR_TRANSPONDER));
		assertEquals("no_moon", lastTold());
		// The failed use starts no cooldown, so the player can try again at once.
		assertTrue(alone.method_7357().cooldowns.isEmpty());
		assertFalse(alone.method_5765());
	}

	@Test
	void playerAboveTheLaunchLineIsSentToTheMoon() {
		// At y 344 one tick is enough to send the player up, while 343.9 in the next test is not.
		put(player, overworld, 0.5, 344, 0.5);
		tick(1);
		// x and z stay 0.5 here because 0 / 8 is block 0.
		assertInCapsule(moon, 0.5, 0.5);
		assertEquals("launch", lastTold());
	}

	@Test
	void launchLineSkipsPlayersBelowItRidingSpectatingOrElsewhere() {
		put(player, overworld, 0.5, 343.9, 0.5);
		tick(1);
		assertSame(overworld, player.method_73183());

		// Above the line while riding a rocket, the player keeps the rocket as their mount.
		put(player, overworld, 0.5, 400, 0.5);
		MoonRocketEntity rocket = new MoonRocketEntity(MoonventureEntities.ROCKET, overworld);
		rocket.method_5808(0.5, 400, 0.5, 0.0F, 0.0F);
		overworld.method_8649(rocket);
		player.method_5873(rocket, true, true);
		tick(1);
		assertSame(rocket, player.method_5854());

		player.method_5848();
		player.spectator = true;
		tick(1);
		assertSame(overworld, player.method_73183());

		player.spectator = false;
		// Above the line on the moon itself, nothing happens.
		put(player, moon, 0.5, 400, 0.5);
		tick(1);
		assertFalse(player.method_5765());

		// On a server with no moon, the launch line sends no message, unlike the transponder's
		// no_moon.
		player = new MinecraftServer().join("Alone");
		put(player, player.method_51469(), 0.5, 400, 0.5);
		player.method_51469().method_8503().tick();
		assertTrue(player.messages.isEmpty());
	}
}
