/*
 * Creates and registers one custom item group under class_7923.field_44687 with the id
 * moonventure. Its title comes from a translation key, its icon is a fresh class_1799 of
 * LUNAR_TRANSPONDER, and its entries list each item field of MoonventureItems exactly once.
 * Calling the empty register() forces class initialization and so the registration.
 */
package com.obnevio.moonventure.registry;

import com.obnevio.moonventure.MoonventureMod;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class MoonventureItemGroups {
	public static final class_1761 MOONVENTURE = class_2378.method_10230(
		class_7923.field_44687,
		MoonventureMod.id("moonventure"),
		FabricItemGroup.builder()
			.method_47321(class_2561.method_43471("itemGroup.moonventure.moonventure"))
			.method_47320(() -> new class_1799(MoonventureItems.LUNAR_TRANSPONDER))
			.method_47317((displayContext, entries) -> {
				entries.method_45421(MoonventureItems.LUNAR_TRANSPONDER);
				entries.method_45421(MoonventureItems.AIR_BOTTLE);
				entries.method_45421(MoonventureItems.ROCKET_FUEL);
				entries.method_45421(MoonventureItems.SPACE_HELMET);
				entries.method_45421(MoonventureItems.MOON_DUST);
				entries.method_45421(MoonventureItems.STARSTEEL_INGOT);
				entries.method_45421(MoonventureItems.MOON_REGOLITH);
				entries.method_45421(MoonventureItems.MOON_ROCK);
				entries.method_45421(MoonventureItems.LUNAR_GLASS);
				entries.method_45421(MoonventureItems.LUNAR_ICE);
				entries.method_45421(MoonventureItems.STARSTEEL_ORE);
				entries.method_45421(MoonventureItems.STARSTEEL_BLOCK);
				entries.method_45421(MoonventureItems.MOON_LAMP);
				entries.method_45421(MoonventureItems.LAUNCH_ROCKET);
				entries.method_45421(MoonventureItems.OXYGEN_BUBBLE_GENERATOR);
			})
			.method_47324()
	);

	private MoonventureItemGroups() {
	}

	public static void register() {
	}
}
