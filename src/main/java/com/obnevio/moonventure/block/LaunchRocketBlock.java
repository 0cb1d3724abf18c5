/*
 * A placeable rocket block that turns into a MoonRocketEntity when a player uses it on the server.
 * Using it with rocket fuel boards and ignites the rocket with that stack, while using it without
 * an item only boards and shows a message. Both paths share boardRocket, which removes the block,
 * spawns the entity at its position and plays a sound. The LIT state only drives client-side flame
 * and smoke particles.
 */
package com.obnevio.moonventure.block;

import com.obnevio.moonventure.entity.MoonRocketEntity;
import com.obnevio.moonventure.registry.MoonventureItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class LaunchRocketBlock extends class_2248 {
	public static final class_2746 LIT = class_2741.field_12548;

	public LaunchRocketBlock(class_4970.class_2251 settings) {
		super(settings);
		// The default state starts unlit, which needs LIT to be in the state definition added in
		// method_9515.
		this.method_9590(this.method_9595().method_11664().method_11657(LIT, false));
	}

	@Override
	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Any stack other than rocket fuel returns before the side check and leaves the block as
		// it is.
		if (!stack.method_31574(MoonventureItems.ROCKET_FUEL)) {
			return class_1269.field_52423;
		}

		// On the client, both use paths return without acting; block removal and the entity spawn
		// happen only on the server.
		if (world.method_8608()) {
			return class_1269.field_5812;
		}

		if (player instanceof class_3222 serverPlayer) {
			MoonRocketEntity rocket = this.boardRocket(world, pos, serverPlayer);
			rocket.ignite(serverPlayer, stack);
			return class_1269.field_52422;
		}

		return class_1269.field_5814;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (world.method_8608()) {
			return class_1269.field_5812;
		}

		if (player instanceof class_3222 serverPlayer) {
			this.boardRocket(world, pos, serverPlayer);
			serverPlayer.method_7353(class_2561.method_43471("entity.moonventure.rocket.boarded"), true);
			return class_1269.field_52422;
		}

		return class_1269.field_5814;
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		if (!state.method_11654(LIT)) {
			return;
		}

		// Particles start 0.15 above the block's base and are jittered up to 0.175 either way on x
		// and z around the centre. A random value of 0.9 gives 0.4 × 0.35 = 0.14, so x lands at
		// the block's x plus 0.64.
		double x = pos.method_10263() + 0.5D + (random.method_43058() - 0.5D) * 0.35D;
		double y = pos.method_10264() + 0.15D;
		double z = pos.method_10260() + 0.5D + (random.method_43058() - 0.5D) * 0.35D;
		world.method_8406(class_2398.field_11240, x, y, z, 0.0D, 0.04D, 0.0D);
		world.method_8406(class_2398.field_11251, x, y, z, 0.0D, 0.03D, 0.0D);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(LIT);
	}

	private MoonRocketEntity boardRocket(class_1937 world, class_2338 pos, class_3222 player) {
		// The cast to a server world holds because both callers return on the client first and
		// pass only server players. The block is removed before the rocket spawns at the same
		// position.
		world.method_8650(pos, false);
		MoonRocketEntity rocket = MoonRocketEntity.spawnFromBlock((class_3218) world, pos, player);
		world.method_8396(null, pos, class_3417.field_15082, class_3419.field_15245, 0.7F, 0.8F);
		return rocket;
	}
}
