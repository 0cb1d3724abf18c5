/*
 * Sends the holder between the overworld and the moon by calling
 * MoonLandingCapsuleEntity.beginLanding at the player's current block position. The destination is
 * the opposite of the world the item is used in, and a cooldown limits repeated use. The checks
 * run in order: cooldown, server, target world; only when all pass is the cooldown set and the
 * trip started.
 */
package com.obnevio.moonventure.item;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;
import com.obnevio.moonventure.world.MoonTravel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class LunarTransponderItem extends class_1792 {
    /**
     * 80 ticks, four seconds at the standard twenty ticks per second.
     */
    private static final int COOLDOWN_TICKS = 80;

    public LunarTransponderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        if (user instanceof class_3222 serverPlayer) {
            // An item still on cooldown fails at once, before any world lookup.
            if (serverPlayer.method_7357().method_7904(stack)) {
                return class_1269.field_5814;
            }
            MinecraftServer server = serverPlayer.method_51469().method_8503();
            if (server == null) {
                return class_1269.field_5814;
            }

            boolean onMoon = world.method_27983().equals(MoonventureMod.MOON_WORLD);
            // On the moon the target is the overworld; anywhere else it is the moon world, which
            // may be missing.
            class_3218 targetWorld = onMoon ? server.method_30002() : MoonTravel.getMoonWorld(server);
            if (targetWorld == null) {
                serverPlayer.method_7353(class_2561.method_43471("item.moonventure.lunar_transponder.no_moon"), true);
                return class_1269.field_5814;
            }

            // The cooldown starts only after a target is found, so a failed moon lookup does not
            // lock the item. Landing reuses the player's current block position in the target
            // world, and !onMoon tells beginLanding which way the trip goes.
            serverPlayer.method_7357().method_62835(stack, COOLDOWN_TICKS);
            MoonLandingCapsuleEntity.beginLanding(serverPlayer, targetWorld, serverPlayer.method_24515(), !onMoon);
            serverPlayer.method_7353(class_2561.method_43471(onMoon ? "item.moonventure.lunar_transponder.return" : "item.moonventure.lunar_transponder.launch"), true);
            return class_1269.field_52422;
        }

        // Reached only on the server by a non-server player, which passes the use on.
        return class_1269.field_5811;
    }
}
