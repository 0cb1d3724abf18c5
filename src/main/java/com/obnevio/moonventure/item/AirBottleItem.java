/*
 * Refills a player's oxygen through MoonOxygen.refill when used in the moon dimension, using up
 * one bottle; elsewhere it only shows a message.
 */
package com.obnevio.moonventure.item;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.world.MoonOxygen;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class AirBottleItem extends class_1792 {
    public AirBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        if (user instanceof class_3222 serverPlayer) {
            // Outside the moon world the use fails with a hint and the bottle is not used up.
            if (!world.method_27983().equals(MoonventureMod.MOON_WORLD)) {
                serverPlayer.method_7353(class_2561.method_43471("item.moonventure.air_bottle.not_needed"), true);
                return class_1269.field_5814;
            }

            // Oxygen is refilled before the stack shrinks by one.
            MoonOxygen.refill(serverPlayer);
            stack.method_57008(1, serverPlayer);
            serverPlayer.method_7353(class_2561.method_43471("item.moonventure.air_bottle.use"), true);
            return class_1269.field_52422;
        }

        // Reached only on the server by a non-server player, which passes the use on.
        return class_1269.field_5811;
    }
}
