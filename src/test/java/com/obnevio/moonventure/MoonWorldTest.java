/*
 * Tests the moon dimension: its height range and bedrock floor, the terrain MoonChunkGenerator
 * makes, and how MoonTravel maps positions between worlds and prepares landing spots. The terrain
 * test walks a 64 by 64 block area and compares each block of the live moon with the generator's
 * own column sample and heightmap, so both paths must agree. It also checks that a second server
 * gets the same blocks. The landing test calls findLandingPosition and teleport directly.
 */
package com.obnevio.moonventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.world.MoonTravel;
import com.obnevio.moonventure.worldgen.MoonChunkGenerator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1992;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4966;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class MoonWorldTest extends ModTest {
	@Test
	void serverMakesTheMoonFromTheModsDimensionData() {
		assertNotNull(moon);
		// The moon spans y 0 up to 192, the same range the column loop below walks.
		assertEquals(0, moon.method_31607());
		assertEquals(192, moon.method_31605());
		// The generator the codec built fills the moon: bedrock at its floor.
		assertTrue(moon.method_8320(pos(0, 0, 0)).method_27852(class_2246.field_9987));
	}

	@Test
	void generatedMoonChunksFollowTheTerrainRules() throws Exception {
		MoonChunkGenerator generator = new MoonChunkGenerator(new class_1992(class_2960.of("the_void")));
		int ice = 0;
		int ore = 0;
		for (int x = -32; x < 32; x++) {
			for (int z = -32; z < 32; z++) {
				int surface = MoonChunkGenerator.getSurfaceHeight(x, z);
				assertTrue(surface >= 54 && surface <= 86);
				// Both the world's heightmap and the generator report one above the surface, the
				// first free block.
				assertEquals(surface + 1, moon.method_8624(class_2902.class_2903.field_13203, x, z));
				assertEquals(surface + 1, generator.method_16397(x, z, class_2902.class_2903.field_13203, moon, null));
				class_4966 sample = generator.method_26261(x, z, moon, null);
				for (int y = 0; y < 192; y++) {
					class_2680 state = moon.method_8320(pos(x, y, z));
					// Each state is compared as a string against the generator's sample for the
					// same y.
					assertEquals(state.toString(), sample.states()[y].toString());
					// depth is 0 at the surface block. y 0 is bedrock whatever the depth.
					int depth = surface - y;
					if (y == 0) {
						assertTrue(state.method_27852(class_2246.field_9987));
					} else if (depth < 0) {
						assertTrue(state.method_26215());
					} else if (depth < 5) {
						assertTrue(state.method_27852(MoonventureBlocks.MOON_REGOLITH));
					} else if (state.method_27852(MoonventureBlocks.LUNAR_ICE)) {
						// Ice appears only within 13 of the surface, and ore only below y 52 and
						// at least 8 down. Any other block below the regolith must be moon rock.
						assertTrue(depth <= 13);
						ice++;
					} else if (state.method_27852(MoonventureBlocks.STARSTEEL_ORE)) {
						assertTrue(y < 52 && depth >= 8);
						ore++;
					} else {
						assertTrue(state.method_27852(MoonventureBlocks.MOON_ROCK));
					}
				}
			}
		}
		// Both rarer blocks must appear somewhere in the area, so neither rule can produce
		// nothing.
		assertTrue(ice > 0 && ore > 0);
		List<String> text = new ArrayList<>();
		generator.method_40450(text, null, pos(0, 0, 0));
		assertEquals(List.of("Moonventure crater terrain"), text);
		// Any seed, same moon: another server's moon holds the same blocks.
		class_2338 deep = pos(300, 40, -700);
		// A block far from the origin must be the same on both servers.
		assertEquals(moon.method_8320(deep).toString(), Main.createServer().method_3847(MoonventureMod.MOON_WORLD).method_8320(deep).toString());
	}

	@Test
	void landingPositionsScaleOneToEightAndArePreparedForThePlayer() {
		class_2338 onMoon = MoonTravel.findLandingPosition(moon, pos(100, 70, -20), false);
		// 100 / 8 = 12.5 becomes 12 and -20 / 8 = -2.5 becomes -3, rounding down on both axes.
		assertEquals(List.of(12, -3), List.of(onMoon.method_10263(), onMoon.method_10260()));
		// The landing height is one above the surface, and the block under it is regolith.
		assertEquals(MoonChunkGenerator.getSurfaceHeight(12, -3) + 1, onMoon.method_10264());
		assertTrue(moon.method_8320(onMoon.method_10074()).method_27852(MoonventureBlocks.MOON_REGOLITH));

		// Back on Earth over an empty column: 3 above the bottom, with stone put under the air gap.
		class_2338 low = MoonTravel.findLandingPosition(overworld, pos(3, 0, 5), true);
		// Going to Earth multiplies by 8, so 3, 5 becomes 24, 40.
		assertEquals(List.of(24, -61, 40), List.of(low.method_10263(), low.method_10264(), low.method_10260()));
		assertTrue(overworld.method_8320(low.method_10074()).method_27852(class_2246.field_10340));

		// A full column: 3 below the top, the landing cell cleared, unbreakable bedrock above it kept.
		overworld.method_8501(pos(8, 317, 8), class_2246.field_10340.method_9564());
		overworld.method_8501(pos(8, 318, 8), class_2246.field_9987.method_9564());
		class_2338 high = MoonTravel.findLandingPosition(overworld, pos(1, 0, 1), true);
		assertEquals(317, high.method_10264());
		assertTrue(overworld.method_8320(high).method_26215());
		assertTrue(overworld.method_8320(high.method_10084()).method_27852(class_2246.field_9987));

		player.field_6017 = 12.0;
		MoonTravel.teleport(player, moon, onMoon);
		// teleport centres the player on the block, keeps the landing height, and clears the 12
		// blocks of fall distance.
		assertEquals(List.of(12.5, (double) onMoon.method_10264(), -2.5, 0.0),
			List.of(player.method_23317(), player.method_23318(), player.method_23321(), player.field_6017));
		// The player is gone from the overworld's entity list.
		assertFalse(overworld.entities.contains(player));
	}
}
