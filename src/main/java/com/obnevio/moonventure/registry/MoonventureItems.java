/*
 * Registers the mod's items: a class_1747 for each of nine MoonventureBlocks blocks, plus six
 * plain or custom items, all through a helper that keys fresh settings before the factory runs.
 * Reading a MoonventureBlocks field here initializes that class first, so its blocks are
 * registered before any item wraps them. Invoking register() initializes this class, then adds
 * Fabric ItemGroupEvents listeners so chosen items also appear in existing groups named by
 * class_7706 keys.
 */
package com.obnevio.moonventure.registry;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.item.AirBottleItem;
import com.obnevio.moonventure.item.LunarTransponderItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10191;
import net.minecraft.class_10192;
import net.minecraft.class_10394;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public final class MoonventureItems {
	/**
	 * This is declared before SPACE_HELMET because that field's factory lambda runs during its
	 * initializer and reads this key. If it were placed lower, it would still be null at that
	 * point.
	 */
	public static final class_5321<class_10394> SPACE_HELMET_ASSET =
		class_5321.method_29179(class_10191.field_55214, MoonventureMod.id("space_helmet"));

	public static final class_1792 MOON_REGOLITH = registerBlockItem("moon_regolith", MoonventureBlocks.MOON_REGOLITH);
	public static final class_1792 MOON_ROCK = registerBlockItem("moon_rock", MoonventureBlocks.MOON_ROCK);
	public static final class_1792 LUNAR_GLASS = registerBlockItem("lunar_glass", MoonventureBlocks.LUNAR_GLASS);
	public static final class_1792 LUNAR_ICE = registerBlockItem("lunar_ice", MoonventureBlocks.LUNAR_ICE);
	public static final class_1792 STARSTEEL_ORE = registerBlockItem("starsteel_ore", MoonventureBlocks.STARSTEEL_ORE);
	public static final class_1792 STARSTEEL_BLOCK = registerBlockItem("starsteel_block", MoonventureBlocks.STARSTEEL_BLOCK);
	public static final class_1792 MOON_LAMP = registerBlockItem("moon_lamp", MoonventureBlocks.MOON_LAMP);
	public static final class_1792 LAUNCH_ROCKET = registerBlockItem("launch_rocket", MoonventureBlocks.LAUNCH_ROCKET);
	public static final class_1792 OXYGEN_BUBBLE_GENERATOR =
		registerBlockItem("oxygen_bubble_generator", MoonventureBlocks.OXYGEN_BUBBLE_GENERATOR);
	public static final class_1792 MOON_DUST = register("moon_dust", class_1792::new);
	public static final class_1792 STARSTEEL_INGOT = register("starsteel_ingot", class_1792::new);
	/**
	 * Factory lambdas chain further calls onto the keyed settings that register passes in, such as
	 * method_7889(16) here and method_7889(1) for LUNAR_TRANSPONDER, before they construct the
	 * item.
	 */
	public static final class_1792 AIR_BOTTLE = register(
		"air_bottle",
		settings -> new AirBottleItem(settings.method_7889(16))
	);
	public static final class_1792 ROCKET_FUEL = register(
		"rocket_fuel",
		settings -> new class_1792(settings.method_7889(16))
	);
	/**
	 * The method_57349 component is built through class_10192 for class_1304.field_6169 and points
	 * at SPACE_HELMET_ASSET.
	 */
	public static final class_1792 SPACE_HELMET = register(
		"space_helmet",
		settings -> new class_1792(
			settings.method_7895(384)
				.method_7894(class_1814.field_8907)
				.method_57349(class_9334.field_54196, class_10192.method_64202(class_1304.field_6169)
					.method_64205(class_3417.field_14862)
					.method_64204(SPACE_HELMET_ASSET)
					.method_64210(false)
					.method_64203())
		)
	);
	public static final class_1792 LUNAR_TRANSPONDER = register(
		"lunar_transponder",
		settings -> new LunarTransponderItem(settings.method_7889(1))
	);

	private MoonventureItems() {
	}

	public static void register() {
		// Each call adds one more listener per group key, so calling register() twice registers
		// every listener twice. LAUNCH_ROCKET and OXYGEN_BUBBLE_GENERATOR also go into the
		// field_41060 group, and AIR_BOTTLE and ROCKET_FUEL go into both the field_41060 and
		// field_41062 groups.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
			entries.method_45421(MOON_REGOLITH);
			entries.method_45421(MOON_ROCK);
			entries.method_45421(LUNAR_GLASS);
			entries.method_45421(LUNAR_ICE);
			entries.method_45421(MOON_LAMP);
			entries.method_45421(STARSTEEL_BLOCK);
			entries.method_45421(LAUNCH_ROCKET);
			entries.method_45421(OXYGEN_BUBBLE_GENERATOR);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
			entries.method_45421(STARSTEEL_ORE);
			entries.method_45421(MOON_DUST);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(LUNAR_TRANSPONDER);
			entries.method_45421(AIR_BOTTLE);
			entries.method_45421(ROCKET_FUEL);
			entries.method_45421(LAUNCH_ROCKET);
			entries.method_45421(OXYGEN_BUBBLE_GENERATOR);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(SPACE_HELMET));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.method_45421(STARSTEEL_INGOT);
			entries.method_45421(AIR_BOTTLE);
			entries.method_45421(ROCKET_FUEL);
		});
	}

	/**
	 * Every call above passes the path its block was registered with, so the item and the block
	 * share an id in their separate registries; nothing here checks that the paths match.
	 */
	private static class_1792 registerBlockItem(String path, class_2248 block) {
		return register(path, settings -> new class_1747(block, settings.method_63685()));
	}

	/**
	 * Each factory gets a new class_1792.class_1793 already carrying a class_7924.field_41197 key
	 * for the same id under which the item is then registered in class_7923.field_41178.
	 */
	private static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory) {
		class_2960 id = MoonventureMod.id(path);
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
		class_1792 item = factory.apply(new class_1792.class_1793().method_63686(key));
		return class_2378.method_10230(class_7923.field_41178, id, item);
	}
}
