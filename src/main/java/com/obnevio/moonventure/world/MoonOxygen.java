/*
 * Keeps a per-player oxygen counter in a static map keyed by UUID and advances it by one step on
 * each tick call. A player who passes any of the four exemption checks, including wearing the
 * space helmet or standing near an oxygen bubble generator block, is topped up instead. Otherwise
 * the counter drops by one, and an air bottle is consumed once it reaches 60 or below. An empty
 * counter deals 2 damage every 20 counts of field_6012. refill writes the full value to both the
 * map and the player, and reset drops the entry so counting restarts from full.
 */
package com.obnevio.moonventure.world;

import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class MoonOxygen {
    private static final int BOTTLE_REFILL_THRESHOLD = 60;
    private static final int WARNING_THRESHOLD = 100;
    private static final int DAMAGE_INTERVAL_TICKS = 20;
    /**
     * An absent entry reads as full; entries appear on the first decrement or refill and leave
     * only through reset. The map is a plain HashMap with no locking.
     */
    private static final Map<UUID, Integer> OXYGEN = new HashMap<>();

    private MoonOxygen() {}

    public static void tick(class_3218 world, class_3222 player) {
        // When this check fails the stored counter is left untouched.
        if (!player.method_5805()) {
            return;
        }

        // The block scan sits last so the cheaper checks can short-circuit it.
        if (player.method_68878() || player.method_7325() || hasSpaceHelmet(player) || hasOxygenGeneratorNearby(world, player.method_24515())) {
            refill(player);
            return;
        }

        // With no entry, counting starts from the same value refill stores.
        int oxygen = OXYGEN.getOrDefault(player.method_5667(), player.method_5748());
        // A bottle is taken only when the counter is low. If none is found, the counter keeps
        // falling this tick.
        if (oxygen <= BOTTLE_REFILL_THRESHOLD && consumeAirBottle(player)) {
            refill(player);
            player.method_7353(class_2561.method_43471("item.moonventure.air_bottle.auto_use"), true);
            return;
        }

        // The clamp keeps repeated ticks at zero from going negative.
        oxygen = Math.max(0, oxygen - 1);
        OXYGEN.put(player.method_5667(), oxygen);
        player.method_5855(oxygen);

        // The warning modulus 80 is a multiple of 20, so at zero this branch always wins and the
        // low-oxygen message is never shown. Example: at counter 50 and field_6012 160, only the
        // warning is sent.
        if (oxygen <= 0 && player.field_6012 % DAMAGE_INTERVAL_TICKS == 0) {
            player.method_64397(world, player.method_48923().method_48824(), 2.0F);
            player.method_7353(class_2561.method_43471("text.moonventure.no_oxygen"), true);
        } else if (oxygen <= WARNING_THRESHOLD && player.field_6012 % 80 == 0) {
            player.method_7353(class_2561.method_43471("text.moonventure.oxygen_low"), true);
        }
    }

    public static void refill(class_3222 player) {
        OXYGEN.put(player.method_5667(), player.method_5748());
        player.method_5855(player.method_5748());
    }

    public static void reset(class_3222 player) {
        OXYGEN.remove(player.method_5667());
    }

    public static boolean hasSpaceHelmet(class_3222 player) {
        class_1799 headStack = player.method_6118(class_1304.field_6169);
        return headStack.method_31574(MoonventureItems.SPACE_HELMET);
    }

    /**
     * Takes one item from the first matching stack, scanning from slot 0. It returns false and
     * changes nothing when no stack matches.
     */
    private static boolean consumeAirBottle(class_3222 player) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_31574(MoonventureItems.AIR_BOTTLE)) {
                stack.method_7934(1);
                inventory.method_5431();
                return true;
            }
        }
        return false;
    }

    /**
     * Skipping the corners outside the sphere leaves fewer than 15 × 15 × 7 = 1575 block reads per
     * call, done on every tick for players who are not exempt.
     */
    private static boolean hasOxygenGeneratorNearby(class_3218 world, class_2338 center) {
        int radius = 7;
        int radiusSq = radius * radius;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // The vertical span of -3..3 is narrower than the radius, so the search area is a
        // flattened sphere.
        for (int y = -3; y <= 3; y++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z > radiusSq) {
                        continue;
                    }
                    mutable.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    if (world.method_8320(mutable).method_27852(MoonventureBlocks.OXYGEN_BUBBLE_GENERATOR)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
