// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
	/** Once a frame, after the world is drawn. */
	public static final Event<Consumer<WorldRenderContext>> END_MAIN = new Event<>();
}
