/*
 * Client setup: it puts six blocks on one shared render layer, binds renderers to the rocket and
 * landing capsule entities, and hooks the end of the main world render pass. On that hook, while
 * the client's world is the moon, it draws a single textured square of Earth in the sky. The
 * square's four vertices are built through one helper, which gives them the same tint, lighting
 * and normal.
 */
package com.obnevio.moonventure.client;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.client.render.MoonLandingCapsuleEntityRenderer;
import com.obnevio.moonventure.client.render.MoonRocketEntityRenderer;
import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_11515;
import net.minecraft.class_12249;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix4f;

public class MoonventureClient implements ClientModInitializer {
	private static final class_2960 EARTH_TEXTURE = MoonventureMod.id("textures/environment/earth.png");

	@Override
	public void onInitializeClient() {
		BlockRenderLayerMap.putBlock(MoonventureBlocks.LUNAR_GLASS, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(MoonventureBlocks.LAUNCH_ROCKET, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(MoonventureBlocks.APOLLO_CAPSULE, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(MoonventureBlocks.REENTRY_CAPSULE, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(MoonventureBlocks.LUNAR_LANDER, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(MoonventureBlocks.PARACHUTE_CANOPY, class_11515.field_60926);

		EntityRendererRegistry.register(MoonventureEntities.ROCKET, MoonRocketEntityRenderer::new);
		EntityRendererRegistry.register(MoonventureEntities.LANDING_CAPSULE, MoonLandingCapsuleEntityRenderer::new);

		WorldRenderEvents.END_MAIN.register(MoonventureClient::renderEarth);
	}

	// Draws a textured Earth quad in the moon's sky.
	private static void renderEarth(WorldRenderContext context) {
		class_310 client = class_310.method_1551();
		// Returns when no world is loaded or when the loaded world is not the moon.
		if (client.field_1687 == null || !client.field_1687.method_27983().equals(MoonventureMod.MOON_WORLD)) {
			return;
		}

		class_4587 matrices = context.matrices();
		class_4597 consumers = context.consumers();
		// Nothing is drawn when the event supplies no matrix stack or no consumer source.
		if (matrices == null || consumers == null) {
			return;
		}

		// The push here and the pop at the end bracket the draw, so the shared matrix stack is
		// left as it was for later renderers.
		matrices.method_22903();
		class_4588 consumer = consumers.method_73477(class_12249.method_76002(EARTH_TEXTURE));
		class_4587.class_4665 entry = matrices.method_23760();
		Matrix4f matrix = entry.method_23761();

		// The quad is a 68-unit square centred at (-78, 96, -185), with all four corners at the
		// same z, in the space of the context's current matrix.
		float size = 34.0F;
		float x = -78.0F;
		float y = 96.0F;
		float z = -185.0F;
		// Corners run counter-clockwise from the lower left. v is 1 at the bottom and 0 at the
		// top, so the texture's top row shows at the top of the square.
		vertex(consumer, matrix, entry, x - size, y - size, z, 0.0F, 1.0F);
		vertex(consumer, matrix, entry, x + size, y - size, z, 1.0F, 1.0F);
		vertex(consumer, matrix, entry, x + size, y + size, z, 1.0F, 0.0F);
		vertex(consumer, matrix, entry, x - size, y + size, z, 0.0F, 0.0F);
		matrices.method_22909();
	}

	private static void vertex(class_4588 consumer, Matrix4f matrix, class_4587.class_4665 entry, float x, float y, float z, float u, float v) {
		// Every vertex is white at alpha 230 of 255 with the default overlay value. Its normal
		// points along +z, toward a viewer nearer the origin than the quad.
		consumer.method_22918(matrix, x, y, z)
			.method_1336(255, 255, 255, 230)
			.method_22913(u, v)
			.method_22922(class_4608.field_21444)
			// full-bright lightmap coordinates
			.method_60803(15728880)
			.method_60831(entry, 0.0F, 0.0F, 1.0F);
	}
}
