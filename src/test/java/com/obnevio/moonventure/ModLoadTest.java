/*
 * Checks what the mod's start sets up: registry entries under the moonventure namespace, item
 * settings, entity sizes, item groups, two tick listeners, and on the client side render layers,
 * entity renderers and the Earth drawn in the moon's sky. ours counts a registry's entries by
 * namespace. added runs each listener that modifies a vanilla group against one empty Entries, to
 * see which stacks it adds and in what order. The client checks draw a frame through Main.frame
 * with the player first in the overworld and then on the moon.
 */
package com.obnevio.moonventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;
import com.obnevio.moonventure.registry.MoonventureItemGroups;
import com.obnevio.moonventure.registry.MoonventureItems;
import com.obnevio.moonventure.worldgen.MoonChunkGenerator;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10192;
import net.minecraft.class_11515;
import net.minecraft.class_1304;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_9334;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

import static com.obnevio.moonventure.registry.MoonventureItems.*;

class ModLoadTest extends ModTest {
	private static long ours(class_2378<?> registry) {
		// Only the namespace is compared, so entries from the game itself never count.
		return registry.entries.keySet().stream().filter(id -> id.namespace().equals("moonventure")).count();
	}

	@Test
	void mainEntryPointRegistersBlocksItemsEntitiesGroupGeneratorAndTickListeners() {
		// field_41175 holds 13 entries and field_41178 holds 15. The 15 matches the fifteen stacks
		// the mod's own group shows in the next test.
		assertEquals(13, ours(class_7923.field_41175));
		assertEquals(15, ours(class_7923.field_41178));
		// Materials stack to 64, bottles and fuel to 16, and the transponder to one.
		assertEquals(List.of(64, 64, 16, 16, 1), List.of(MOON_DUST.settings.maxCount, STARSTEEL_INGOT.settings.maxCount,
			AIR_BOTTLE.settings.maxCount, ROCKET_FUEL.settings.maxCount, LUNAR_TRANSPONDER.settings.maxCount));
		// The helmet has 384 durability and is equippable, with the slot and model checked next.
		assertEquals(384, SPACE_HELMET.settings.maxDamage);
		assertEquals(class_1814.field_8907, SPACE_HELMET.settings.rarity);
		class_10192 equippable = (class_10192) SPACE_HELMET.settings.components.get(class_9334.field_54196);
		assertEquals(class_1304.field_6169, equippable.slot());
		assertEquals(MoonventureItems.SPACE_HELMET_ASSET, equippable.model());
		// The rocket is 2.4 wide and 5.2 tall; the capsule is 2.2 wide and 2.4 tall.
		assertEquals(List.of(2.4F, 5.2F, 2.2F, 2.4F), List.of(MoonventureEntities.ROCKET.width, MoonventureEntities.ROCKET.height,
			MoonventureEntities.LANDING_CAPSULE.width, MoonventureEntities.LANDING_CAPSULE.height));
		assertSame(MoonventureEntities.ROCKET, class_7923.field_41177.entries.get(MoonventureMod.id("rocket")));
		assertSame(MoonventureEntities.LANDING_CAPSULE, class_7923.field_41177.entries.get(MoonventureMod.id("landing_capsule")));
		assertSame(MoonventureItemGroups.MOONVENTURE, class_7923.field_44687.entries.get(MoonventureMod.id("moonventure")));
		assertSame(MoonChunkGenerator.CODEC, class_7923.field_41157.entries.get(MoonventureMod.id("moon_terrain")));
		// Each tick event holds exactly one listener.
		assertEquals(1, ServerTickEvents.END_WORLD_TICK.listeners.size());
		assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners.size());
	}

	private static List<class_1792> items(List<class_1799> stacks) {
		return stacks.stream().map(stack -> stack.item).toList();
	}

	private static List<class_1792> added(class_5321<class_1761> group) {
		class_1761.Entries entries = new class_1761.Entries();
		// Every listener adds to the same Entries, so the stacks come back in listener order and
		// then in the order each listener adds them.
		ItemGroupEvents.modifyEntriesEvent(group).listeners.forEach(listener -> listener.accept(entries));
		return items(entries.stacks);
	}

	@Test
	void itemGroupsListTheModsEntriesInOrder() {
		// The mod's own group lists all fifteen items with the transponder first, and the
		// transponder is also the group's icon.
		assertEquals(List.of(LUNAR_TRANSPONDER, AIR_BOTTLE, ROCKET_FUEL, SPACE_HELMET, MOON_DUST, STARSTEEL_INGOT, MOON_REGOLITH,
			MOON_ROCK, LUNAR_GLASS, LUNAR_ICE, STARSTEEL_ORE, STARSTEEL_BLOCK, MOON_LAMP, LAUNCH_ROCKET, OXYGEN_BUBBLE_GENERATOR),
			items(MoonventureItemGroups.MOONVENTURE.getDisplayStacks()));
		assertSame(LUNAR_TRANSPONDER, MoonventureItemGroups.MOONVENTURE.getIcon().item);
		// An item can appear in more than one vanilla group: the air bottle and the rocket fuel
		// each appear in two of the groups checked here.
		assertEquals(List.of(MOON_REGOLITH, MOON_ROCK, LUNAR_GLASS, LUNAR_ICE, MOON_LAMP, STARSTEEL_BLOCK, LAUNCH_ROCKET, OXYGEN_BUBBLE_GENERATOR),
			added(class_7706.field_40195));
		assertEquals(List.of(STARSTEEL_ORE, MOON_DUST), added(class_7706.field_40743));
		assertEquals(List.of(LUNAR_TRANSPONDER, AIR_BOTTLE, ROCKET_FUEL, LAUNCH_ROCKET, OXYGEN_BUBBLE_GENERATOR), added(class_7706.field_41060));
		assertEquals(List.of(SPACE_HELMET), added(class_7706.field_40202));
		assertEquals(List.of(STARSTEEL_INGOT, AIR_BOTTLE, ROCKET_FUEL), added(class_7706.field_41062));
	}

	@Test
	void clientSetsLayersMakesShadowlessRenderersAndDrawsEarthOnlyOnTheMoon() {
		// Six of the mod's blocks share one render layer, and the map holds nothing else.
		assertEquals(Map.of(MoonventureBlocks.LUNAR_GLASS, class_11515.field_60926, MoonventureBlocks.LAUNCH_ROCKET, class_11515.field_60926,
			MoonventureBlocks.APOLLO_CAPSULE, class_11515.field_60926, MoonventureBlocks.REENTRY_CAPSULE, class_11515.field_60926,
			MoonventureBlocks.LUNAR_LANDER, class_11515.field_60926, MoonventureBlocks.PARACHUTE_CANOPY, class_11515.field_60926),
			BlockRenderLayerMap.LAYERS);
		Map<?, class_897<?, ?>> renderers = class_310.method_1551().renderers;
		// Both mod entities are drawn with a shadow radius of 0.
		assertEquals(0.0F, renderers.get(MoonventureEntities.ROCKET).shadowRadius());
		assertEquals(0.0F, renderers.get(MoonventureEntities.LANDING_CAPSULE).shadowRadius());

		// In the overworld the frame draws nothing. On the moon it draws one buffer holding a
		// single quad.
		assertTrue(Main.frame(player).buffers.isEmpty());
		put(player, moon, 0.5, 120, 0.5);
		class_4597 drawn = Main.frame(player);
		assertEquals(1, drawn.buffers.size());
		// The single buffer is keyed by the Earth texture's id.
		List<class_4588.Vertex> quad = drawn.buffers.get(MoonventureMod.id("textures/environment/earth.png")).vertices;
		assertEquals(4, quad.size());
		for (class_4588.Vertex vertex : quad) {
			// Every corner sits at depth -185, with alpha 230 and the same light value.
			assertEquals(-185, vertex.position.z);
			assertEquals(230, vertex.color[3]);
			assertEquals(15728880, vertex.light);
		}
		// The corners span -112 to -44 in x and 62 to 130 in y, a 68 by 68 square. They are listed
		// in order around it, starting at the low-x, low-y corner.
		assertEquals(List.of(-112F, 62F, -44F, 62F, -44F, 130F, -112F, 130F), quad.stream()
			.flatMap(vertex -> List.of(vertex.position.x, vertex.position.y).stream()).toList());
	}
}
