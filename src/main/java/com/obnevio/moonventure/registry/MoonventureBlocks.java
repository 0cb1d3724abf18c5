/*
 * Builds and registers the mod's blocks as static constants, in field order, while the class
 * initializes. Each field passes a path, a constructor or factory, and a chained settings builder
 * to the private register helper. The helper turns the path into an id through MoonventureMod.id,
 * makes a class_5321 key under class_7924.field_41254, attaches the key to the settings, builds
 * the object and registers it under class_7923.field_41175. Calling the empty public register()
 * forces class initialization, which runs every registration.
 */
package com.obnevio.moonventure.registry;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.block.LaunchRocketBlock;

import java.util.function.Function;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2431;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6019;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class MoonventureBlocks {
	/**
	 * Settings chains start either from the no-argument method_9637, as here, or from method_9630
	 * given an existing class_2246 field, as in MOON_ROCK. The remaining calls adjust the chain
	 * before register attaches the key.
	 */
	public static final class_2248 MOON_REGOLITH = register("moon_regolith", class_2248::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_15993)
			.method_9632(0.6F)
			.method_9626(class_2498.field_11529)
	);
	public static final class_2248 MOON_ROCK = register("moon_rock", class_2248::new,
		class_2248.class_2251.method_9630(class_2246.field_10340)
			.method_31710(class_3620.field_16023)
			.method_9629(1.8F, 6.0F)
			.method_29292()
			.method_9626(class_2498.field_27202)
	);
	public static final class_2248 LUNAR_GLASS = register("lunar_glass", class_2248::new,
		class_2248.class_2251.method_9630(class_2246.field_10033)
			.method_31710(class_3620.field_16026)
			.method_9632(0.4F)
			.method_22488()
			.method_26235(class_2246::method_26114)
			.method_26236(class_2246::method_26122)
			.method_26243(class_2246::method_26122)
			.method_26245(class_2246::method_26122)
			.method_9626(class_2498.field_11537)
	);
	public static final class_2248 LUNAR_ICE = register("lunar_ice", class_2248::new,
		class_2248.class_2251.method_9630(class_2246.field_10225)
			.method_31710(class_3620.field_16026)
			.method_9632(1.1F)
			.method_29292()
			.method_9628(0.98F)
			.method_9626(class_2498.field_11537)
	);
	/**
	 * This needs a lambda rather than a constructor reference because class_2431 takes an extra
	 * first argument, built from class_6019.method_35017(3, 7), ahead of the settings that
	 * register supplies.
	 */
	public static final class_2248 STARSTEEL_ORE = register("starsteel_ore", settings -> new class_2431(class_6019.method_35017(3, 7), settings),
		class_2248.class_2251.method_9630(class_2246.field_29027)
			.method_31710(class_3620.field_33532)
			.method_9629(4.2F, 8.0F)
			.method_29292()
	);
	public static final class_2248 STARSTEEL_BLOCK = register("starsteel_block", class_2248::new,
		class_2248.class_2251.method_9630(class_2246.field_10085)
			.method_31710(class_3620.field_15983)
			.method_9629(5.0F, 9.0F)
			.method_29292()
			.method_9626(class_2498.field_22150)
	);
	/**
	 * The method_9631 lambda ignores the state and always returns 14; OXYGEN_BUBBLE_GENERATOR and
	 * REENTRY_CAPSULE do the same with 8.
	 */
	public static final class_2248 MOON_LAMP = register("moon_lamp", class_2248::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_15986)
			.method_9632(0.7F)
			.method_9631(state -> 14)
			.method_9626(class_2498.field_27197)
			.method_50012(class_3619.field_15974)
	);
	/**
	 * LaunchRocketBlock::new fits the factory because it takes only the settings. The method_9631
	 * lambda reads each state's LaunchRocketBlock.LIT value, so a state with LIT true yields 9 and
	 * one with LIT false yields 0.
	 */
	public static final class_2248 LAUNCH_ROCKET = register("launch_rocket", LaunchRocketBlock::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_15979)
			.method_9629(2.6F, 5.0F)
			.method_29292()
			.method_22488()
			.method_9631(state -> state.method_11654(LaunchRocketBlock.LIT) ? 9 : 0)
			.method_9626(class_2498.field_27204)
			.method_50012(class_3619.field_15972)
	);
	public static final class_2248 OXYGEN_BUBBLE_GENERATOR = register("oxygen_bubble_generator", class_2248::new,
		class_2248.class_2251.method_9630(class_2246.field_10085)
			.method_31710(class_3620.field_16026)
			.method_9629(3.6F, 7.0F)
			.method_29292()
			.method_9631(state -> 8)
			.method_9626(class_2498.field_47085)
	);
	public static final class_2248 APOLLO_CAPSULE = register("apollo_capsule", class_2248::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_15979)
			.method_9632(1.8F)
			.method_22488()
			.method_9626(class_2498.field_27204)
	);
	public static final class_2248 REENTRY_CAPSULE = register("reentry_capsule", class_2248::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_15987)
			.method_9632(1.8F)
			.method_22488()
			.method_9631(state -> 8)
			.method_9626(class_2498.field_27204)
	);
	public static final class_2248 LUNAR_LANDER = register("lunar_lander", class_2248::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_15979)
			.method_9632(1.8F)
			.method_22488()
			.method_9626(class_2498.field_27204)
	);
	public static final class_2248 PARACHUTE_CANOPY = register("parachute_canopy", class_2248::new,
		class_2248.class_2251.method_9637()
			.method_31710(class_3620.field_16020)
			.method_9632(0.2F)
			.method_22488()
			.method_9626(class_2498.field_11543)
	);

	private MoonventureBlocks() {
	}

	/**
	 * Has no body: invoking any static method initializes the class, so this call runs every field
	 * initializer above, and with it each registration, before it returns.
	 */
	public static void register() {
	}

	/**
	 * The factory receives the settings only after method_63500 attaches the key, so every
	 * constructor sees keyed settings. The key and the registration use the same id, and the field
	 * stores whatever class_2378.method_10230 returns.
	 */
	private static class_2248 register(String path, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
		class_2960 id = MoonventureMod.id(path);
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id);
		class_2248 block = factory.apply(settings.method_63500(key));
		return class_2378.method_10230(class_7923.field_41175, id, block);
	}
}
