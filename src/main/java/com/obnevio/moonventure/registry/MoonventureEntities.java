/*
 * Registers two entity types, the rocket and the landing capsule, as static constants built with
 * class_1299.class_1300 and registered through class_2378.method_10230 under
 * class_7923.field_41177. Each is tagged with a class_5321 key made from the same id it is
 * registered under. Calling the empty register() only forces class initialization, which runs both
 * registrations.
 */
package com.obnevio.moonventure.registry;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;
import com.obnevio.moonventure.entity.MoonRocketEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class MoonventureEntities {
	/**
	 * The keys are declared above the types because static fields initialize in text order. If
	 * they were moved below, they would still be null when method_5905 reads them.
	 */
	private static final class_5321<class_1299<?>> ROCKET_KEY =
		class_5321.method_29179(class_7924.field_41266, MoonventureMod.id("rocket"));
	private static final class_5321<class_1299<?>> LANDING_CAPSULE_KEY =
		class_5321.method_29179(class_7924.field_41266, MoonventureMod.id("landing_capsule"));
	public static final class_1299<MoonRocketEntity> ROCKET = class_2378.method_10230(
		class_7923.field_41177,
		MoonventureMod.id("rocket"),
		class_1299.class_1300.method_5903(MoonRocketEntity::new, class_1311.field_17715)
			.method_17687(2.4F, 5.2F)
			.method_55689(4.15F)
			.method_27299(12)
			.method_27300(1)
			.method_5905(ROCKET_KEY)
	);

	public static final class_1299<MoonLandingCapsuleEntity> LANDING_CAPSULE = class_2378.method_10230(
		class_7923.field_41177,
		MoonventureMod.id("landing_capsule"),
		class_1299.class_1300.method_5903(MoonLandingCapsuleEntity::new, class_1311.field_17715)
			.method_17687(2.2F, 2.4F)
			.method_55689(1.25F)
			.method_27299(12)
			.method_27300(1)
			.method_5905(LANDING_CAPSULE_KEY)
	);

	private MoonventureEntities() {
	}

	public static void register() {
	}
}
