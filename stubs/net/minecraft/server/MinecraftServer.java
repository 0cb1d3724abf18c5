// Stand-in for Minecraft's MinecraftServer: its worlds by key, starting with the overworld, a
// player manager, and the server tick.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_3324 playerManager = new class_3324();

	/** The overworld: bottom -64, height 384, no generator, so empty until something places blocks. */
	public MinecraftServer() {
		addWorld(class_1937.field_25179, -64, 384, null);
	}

	public class_3218 addWorld(class_5321<class_1937> key, int bottomY, int height, class_2794 generator) {
		class_3218 world = new class_3218(this, key, bottomY, height, generator);
		worlds.put(key, world);
		return world;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.get(key);
	}

	public class_3218 method_30002() {
		return worlds.get(class_1937.field_25179);
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	/** A player joins the overworld. */
	public class_3222 join(String name) {
		class_3222 player = new class_3222(method_30002(), name);
		method_30002().method_8649(player);
		playerManager.method_14571().add(player);
		return player;
	}

	/**
	 * For each world, over a copy of its entities: each entity riding nothing ticks, then each of its
	 * passengers is placed at its riding position and ticks; then END_WORLD_TICK for that world.
	 * After every world, END_SERVER_TICK.
	 */
	public void tick() {
		for (class_3218 world : worlds.values()) {
			for (class_1297 entity : List.copyOf(world.entities)) {
				if (entity.removed || entity.method_73183() != world || entity.method_5765()) {
					continue;
				}
				entity.method_5773();
				for (class_1297 passenger : entity.method_5685()) {
					class_243 seat = entity.method_52538(passenger);
					passenger.method_5814(seat.x(), seat.y(), seat.z());
					passenger.method_5773();
				}
			}
			ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.accept(world));
		}
		ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.accept(this));
	}
}
