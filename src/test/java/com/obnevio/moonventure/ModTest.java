package com.obnevio.moonventure;

import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8113;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod as the host's start does (once per run), then gives each test a fresh server with
 * the mod's dimensions and one player in the overworld.
 */
abstract class ModTest {
	protected MinecraftServer server;
	protected class_3218 overworld;
	protected class_3218 moon;
	protected class_3222 player;

	@BeforeEach
	void startServer() throws Exception {
		Main.startMod();
		server = Main.createServer();
		overworld = server.method_30002();
		moon = server.method_3847(MoonventureMod.MOON_WORLD);
		player = server.join("Tester");
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	/** The last word of the last message the player was sent, e.g. "launch". */
	protected String lastTold() {
		String key = player.messages.get(player.messages.size() - 1).key();
		return key.substring(key.lastIndexOf('.') + 1);
	}

	protected class_1799 hold(class_1792 item, int count) {
		class_1799 stack = new class_1799(item, count);
		player.method_31548().main[0] = stack;
		return stack;
	}

	protected class_1269 use(class_1792 item) {
		return item.method_7836(player.method_73183(), player, class_1268.MAIN_HAND);
	}

	protected void put(class_3222 who, class_3218 world, double x, double y, double z) {
		who.method_48105(world, x, y, z, Set.of(), 0.0F, 0.0F, true);
	}

	protected static boolean carries(class_1297 vehicle, class_2248 display) {
		return vehicle.method_5685().stream().anyMatch(passenger -> passenger instanceof class_8113.class_8115 shown
			&& shown.method_48884().method_27852(display));
	}

	/** Saves the entity, loads the data into a fresh one and puts that in the same world. */
	protected static <E extends class_1297> E reload(class_1297 saved, E fresh) {
		class_11372 data = new class_11372();
		saved.writeData(data);
		fresh.readData(new class_11368(data.values));
		fresh.method_73183().method_8649(fresh);
		return fresh;
	}

	protected static class_2338 pos(int x, int y, int z) {
		return new class_2338(x, y, z);
	}
}
