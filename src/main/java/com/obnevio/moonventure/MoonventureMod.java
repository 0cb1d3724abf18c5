/*
 * Sets up the mod on the server: it registers content and a chunk generator codec, then hooks two
 * tick events. Those events give players on the moon world reduced gravity and fall damage, run
 * oxygen, and send overworld players who climb high enough to the moon. The world tick handler
 * acts only on the moon world and scales each player's fall distance against the value kept in a
 * shared UUID map. The server tick handler then adds or strips the two attribute modifiers for
 * every player by dimension and checks everyone for launch. Both handlers add modifiers through
 * the same id check, so applying them twice in one tick adds nothing.
 */
package com.obnevio.moonventure;

import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;
import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;
import com.obnevio.moonventure.registry.MoonventureItemGroups;
import com.obnevio.moonventure.registry.MoonventureItems;
import com.obnevio.moonventure.world.MoonOxygen;
import com.obnevio.moonventure.world.MoonTravel;
import com.obnevio.moonventure.worldgen.MoonChunkGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class MoonventureMod implements ModInitializer {
	public static final String MOD_ID = "moonventure";
	/**
	 * Key for the world moonventure:moon; every dimension check below compares a world's key to it
	 * with equals.
	 */
	public static final class_5321<class_1937> MOON_WORLD = class_5321.method_29179(class_7924.field_41223, id("moon"));

	// Extra blocks above the overworld's top before a player is sent to the moon.
	private static final int OVERWORLD_LAUNCH_MARGIN = 24;
	/**
	 * Both modifiers take the ratio minus one as their amount, 0.165 - 1.0 = -0.835. The same
	 * ratio also scales the fall distance gained each tick, so changing it changes all three
	 * together.
	 */
	private static final double LUNAR_GRAVITY_RATIO = 0.165D;
	private static final class_2960 LUNAR_GRAVITY_ID = id("lunar_gravity");
	private static final class_2960 LUNAR_FALL_DAMAGE_ID = id("lunar_fall_damage");
	/**
	 * Each modifier carries a fixed id, which is how the apply and remove helpers find it again.
	 */
	private static final class_1322 LUNAR_GRAVITY = new class_1322(LUNAR_GRAVITY_ID, LUNAR_GRAVITY_RATIO - 1.0D, class_1322.class_1323.field_6330);
	private static final class_1322 LUNAR_FALL_DAMAGE = new class_1322(LUNAR_FALL_DAMAGE_ID, LUNAR_GRAVITY_RATIO - 1.0D, class_1322.class_1323.field_6330);
	/** Fall distance per player UUID as the last moon tick left it. */
	private static final Map<UUID, Double> LUNAR_FALL_DISTANCE = new HashMap<>();

	/**
	 * Builds an identifier in this mod's namespace, so id("moon") gives moonventure:moon.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		MoonventureBlocks.register();
		MoonventureEntities.register();
		MoonventureItems.register();
		MoonventureItemGroups.register();
		// Registers MoonChunkGenerator's codec under moonventure:moon_terrain, so data naming that
		// id decodes to this generator.
		class_2378.method_10230(class_7923.field_41157, id("moon_terrain"), MoonChunkGenerator.CODEC);

		ServerTickEvents.END_WORLD_TICK.register(MoonventureMod::applyMoonEnvironment);
		// Gravity is updated before the launch check, so modifiers follow the world each player
		// was in when the tick ended.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			updateGravityForAllPlayers(server);
			launchHighFlyingPlayers(server);
		});
	}

	private static void applyMoonEnvironment(class_3218 world) {
		// Every loaded world ticks through here, so any world but the moon returns at once.
		if (!world.method_27983().equals(MOON_WORLD)) {
			return;
		}

		for (class_3222 player : world.method_18456()) {
			applyLunarAttributes(player);
			// Scale the fall distance gained since the last tick down to lunar gravity. Less than
			// last tick means a landing reset it, and that is kept as it is.
			double lastFallDistance = LUNAR_FALL_DISTANCE.getOrDefault(player.method_5667(), 0.0D);
			// Example: stored 2.0 and current 3.0 gives 2.0 + 1.0 × 0.165 = 2.165. The scaled
			// value is what gets stored, so next tick only the new increment is scaled.
			if (player.field_6017 > lastFallDistance) {
				player.field_6017 = lastFallDistance + (player.field_6017 - lastFallDistance) * LUNAR_GRAVITY_RATIO;
			}
			LUNAR_FALL_DISTANCE.put(player.method_5667(), player.field_6017);
			MoonOxygen.tick(world, player);
		}
	}

	private static void updateGravityForAllPlayers(MinecraftServer server) {
		// Players off the moon have both modifiers removed and their oxygen reset on every tick,
		// whether or not they had them.
		for (class_3222 player : server.method_3760().method_14571()) {
			if (player.method_51469().method_27983().equals(MOON_WORLD)) {
				applyLunarAttributes(player);
			} else {
				removeLunarAttributes(player);
				MoonOxygen.reset(player);
			}
		}
	}

	/**
	 * Repeated calls add nothing after the first, since each modifier is added only while its id
	 * is absent.
	 */
	private static void applyLunarAttributes(class_3222 player) {
		applyTemporaryModifier(player.method_5996(class_5134.field_49078), LUNAR_GRAVITY);
		applyTemporaryModifier(player.method_5996(class_5134.field_49077), LUNAR_FALL_DAMAGE);
	}

	private static void removeLunarAttributes(class_3222 player) {
		removeModifier(player.method_5996(class_5134.field_49078), LUNAR_GRAVITY_ID);
		removeModifier(player.method_5996(class_5134.field_49077), LUNAR_FALL_DAMAGE_ID);
	}

	/**
	 * The check is by id, not by value, so an existing entry under that id blocks the add even if
	 * its amount differs; a null instance is skipped.
	 */
	private static void applyTemporaryModifier(class_1324 instance, class_1322 modifier) {
		if (instance != null && !instance.method_6196(modifier.comp_2447())) {
			instance.method_26835(modifier);
		}
	}

	/**
	 * Removes only when the instance exists and holds the id, leaving other modifiers on the
	 * attribute alone.
	 */
	private static void removeModifier(class_1324 instance, class_2960 modifierId) {
		if (instance != null && instance.method_6196(modifierId)) {
			instance.method_6200(modifierId);
		}
	}

	private static void launchHighFlyingPlayers(MinecraftServer server) {
		class_3218 overworld = server.method_30002();
		// Example: a bottom of -64 and a height of 384 give -64 + 384 + 24 = 344.
		int launchY = overworld.method_31607() + overworld.method_31605() + OVERWORLD_LAUNCH_MARGIN;

		for (class_3222 player : server.method_3760().method_14571()) {
			if (player.method_23318() < launchY || player.method_5765() || player.method_7325()) {
				continue;
			}

			// The height test runs for every player, but only overworld players are launched, so
			// reaching that height in another dimension does nothing.
			if (!player.method_51469().method_27983().equals(class_1937.field_25179)) {
				continue;
			}

			class_3218 moonWorld = MoonTravel.getMoonWorld(server);
			// With no moon world returned, the player stays put and is checked again next tick.
			if (moonWorld == null) {
				continue;
			}

			// The landing starts from the player's current block position, and the launch
			// translation key is then sent to that player.
			MoonLandingCapsuleEntity.beginLanding(player, moonWorld, player.method_24515(), true);
			player.method_7353(class_2561.method_43471("item.moonventure.lunar_transponder.launch"), true);
		}
	}
}
