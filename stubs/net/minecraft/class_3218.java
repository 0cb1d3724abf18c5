// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, class_2794 generator) {
		super(key, bottomY, height, generator);
		this.server = server;
	}

	public MinecraftServer method_8503() {
		return server;
	}

	public List<class_3222> method_18456() {
		return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
	}

	public int method_65096(class_2960 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		method_8406(particle, x, y, z, deltaX, deltaY, deltaZ);
		// Returns count; Minecraft returns how many players were sent the particles.
		return count;
	}
}
