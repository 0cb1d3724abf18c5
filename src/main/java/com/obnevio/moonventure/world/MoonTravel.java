/*
 * Picks an arrival block in the target world, makes it usable, and then moves the player there.
 * findLandingPosition scales the coordinates by 8, loads the chunk, reads the heightmap top,
 * clamps that value inside the world's height, and then calls prepareLanding. prepareLanding puts
 * a floor under the landing block and clears the block and the one above it. The landing block
 * should come from findLandingPosition before teleport is called, so that this space exists.
 */
package com.obnevio.moonventure.world;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.registry.MoonventureBlocks;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class MoonTravel {
    private MoonTravel() {}

    public static class_3218 getMoonWorld(MinecraftServer server) {
        return server.method_3847(MoonventureMod.MOON_WORLD);
    }

    public static class_2338 findLandingPosition(class_3218 targetWorld, class_2338 origin, boolean returningToOverworld) {
        // The moon uses a 1:8 horizontal scale relative to the overworld
        int x = returningToOverworld ? origin.method_10263() * 8 : Math.floorDiv(origin.method_10263(), 8);
        int z = returningToOverworld ? origin.method_10260() * 8 : Math.floorDiv(origin.method_10260(), 8);

        // x >> 4 converts block coordinates to chunk coordinates, with -1 mapping to chunk -1. The
        // chunk is loaded before the heightmap is read.
        targetWorld.method_8497(x >> 4, z >> 4);
        int y = targetWorld.method_8624(class_2902.class_2903.field_13203, x, z);
        // This keeps 3 blocks of margin at both ends. For a world with bottom 0 and height 192, y
        // is clamped to 3..189.
        int clampedY = Math.max(targetWorld.method_31607() + 3, Math.min(y, targetWorld.method_31607() + targetWorld.method_31605() - 3));
        class_2338 landing = new class_2338(x, clampedY, z);
        prepareLanding(targetWorld, landing);
        return landing;
    }

    public static void teleport(class_3222 player, class_3218 targetWorld, class_2338 landing) {
        // Adding 0.5 centres the player on the block horizontally, and the current rotation is
        // kept.
        player.method_48105(
            targetWorld,
            landing.method_10263() + 0.5,
            landing.method_10264(),
            landing.method_10260() + 0.5,
            Set.of(),
            player.method_36454(),
            player.method_36455(),
            true
        );
        player.field_6017 = 0;
    }

    private static void prepareLanding(class_3218 world, class_2338 landing) {
        if (world.method_27983().equals(MoonventureMod.MOON_WORLD)) {
            // On the moon the floor block is always overwritten. Elsewhere it is filled only when
            // the spot is empty.
            world.method_8501(landing.method_10074(), MoonventureBlocks.MOON_REGOLITH.method_9564());
        } else {
            class_2680 below = world.method_8320(landing.method_10074());
            if (below.method_26215()) {
                world.method_8501(landing.method_10074(), class_2246.field_10340.method_9564());
            }
        }

        clearForPlayer(world, landing);
        clearForPlayer(world, landing.method_10084());
    }

    private static void clearForPlayer(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Blocks whose method_26214 value is negative are left in place, even when they block the
        // landing.
        if (!state.method_26215() && state.method_26214(world, pos) >= 0.0F) {
            world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }
}
