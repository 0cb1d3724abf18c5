// Stand-in for the host's start: what Fabric Loader and Minecraft do to run the mod, in one short
// example. Reads fabric.mod.json, runs the main then the client entry points, makes the server with
// the overworld and the mods' dimensions, has one player join, and runs the ticks asked, a client
// frame after each, printing what the player is told.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Main {
	private static JsonObject mod;

	public static void main(String[] args) throws Exception {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
		startMod();
		System.out.println("Started " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
		MinecraftServer server = createServer();
		class_3222 player = server.join("Player");
		JsonObject lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
		int told = 0;
		for (int tick = 1; tick <= ticks; tick++) {
			server.tick();
			frame(player);
			for (; told < player.messages.size(); told++) {
				String key = player.messages.get(told).key();
				System.out.println("[tick " + tick + "] " + (lang.has(key) ? lang.get(key).getAsString() : key));
			}
		}
		System.out.println("Ran " + ticks + " ticks; " + player.name + " is in " + player.method_73183().method_27983().value()
			+ " at " + player.method_24515());
	}

	/** Once per run, since registries are global: the main entry points, then the client ones and the entity renderers. */
	public static synchronized void startMod() throws ReflectiveOperationException {
		if (mod != null) {
			return;
		}
		mod = read("fabric.mod.json");
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		EntityRendererRegistry.FACTORIES.forEach((type, factory) ->
			class_310.method_1551().renderers.put(type, factory.create(new class_5617.class_5618())));
	}

	/** The overworld and each dimension in data/NAMESPACE/dimension/NAME.json, its generator decoded by the codec registered for its type. */
	public static MinecraftServer createServer() throws IOException, URISyntaxException {
		MinecraftServer server = new MinecraftServer();
		for (URL data : Collections.list(Main.class.getClassLoader().getResources("data"))) {
			for (Path namespace : list(Path.of(data.toURI()))) {
				for (Path file : list(namespace.resolve("dimension"))) {
					JsonObject dimension = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
					class_2960 typeId = class_2960.of(dimension.get("type").getAsString());
					JsonObject type = read("data/" + typeId.namespace() + "/dimension_type/" + typeId.path() + ".json");
					JsonObject generator = dimension.getAsJsonObject("generator");
					MapCodec<? extends class_2794> codec = class_7923.field_41157.entries.get(class_2960.of(generator.get("type").getAsString()));
					String name = file.getFileName().toString().replace(".json", "");
					server.addWorld(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(namespace.getFileName().toString(), name)),
						type.get("min_y").getAsInt(), type.get("height").getAsInt(), codec.decode(generator));
				}
			}
		}
		return server;
	}

	/** One client frame: the client shows the player's world, and END_MAIN draws into a fresh matrix stack and buffers. */
	public static class_4597 frame(class_3222 player) {
		class_310.method_1551().field_1687 = player.method_73183();
		class_4597 consumers = new class_4597();
		WorldRenderContext context = new WorldRenderContext(new class_4587(), consumers);
		WorldRenderEvents.END_MAIN.listeners.forEach(listener -> listener.accept(context));
		return consumers;
	}

	private static List<Path> list(Path folder) throws IOException {
		if (!Files.isDirectory(folder)) {
			return List.of();
		}
		try (Stream<Path> files = Files.list(folder)) {
			return files.sorted().toList();
		}
	}

	private static JsonObject read(String resource) {
		try (InputStream in = Main.class.getClassLoader().getResourceAsStream(resource)) {
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
