/*
 * Runs a scripted vertical descent that carries a player down to a fixed height in one of two
 * modes: an earth reentry that slows sharply once a canopy opens, or a steadier moon lander.
 * beginLanding picks the site, spawns the entity above it and makes the player a passenger. From
 * then on, each server tick in method_5773 lowers it until touchdown snaps it to targetY, plays
 * effects and sets the player down beside it. Its look is made of class_8113.class_8115 passengers
 * holding mod blocks: ensureVisuals and spawnVisuals rebuild them, and the discard helpers remove
 * them. mode, targetY, landed and parachuteDeployed persist through method_5749 and method_5652.
 */
package com.obnevio.moonventure.entity;

import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;
import com.obnevio.moonventure.world.MoonTravel;

import java.util.List;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4590;
import net.minecraft.class_8113;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class MoonLandingCapsuleEntity extends class_1297 {
    /**
     * 0 selects tickEarthReentry and the capsule and canopy blocks; 1 selects tickMoonLanding and
     * the lander block.
     */
    public static final int MODE_EARTH_REENTRY = 0;
    public static final int MODE_MOON_LANDER = 1;

    /**
     * Seat heights above the entity; beginLanding and method_52538 both read them, so the starting
     * placement and the seat offset agree.
     */
    private static final double CAPSULE_SEAT_Y = 1.25;
    private static final double LANDER_SEAT_Y = 1.65;

    /**
     * Keys shared by method_5749 and method_5652; a key renamed in only one of them makes stored
     * values fall back to the read defaults.
     */
    private static final String MODE_KEY = "LandingMode";
    private static final String TARGET_Y_KEY = "TargetY";
    private static final String LANDED_KEY = "Landed";
    private static final String PARACHUTE_KEY = "Parachute";

    /**
     * In each transform the X and Z of the first vector are minus half the matching scale values
     * (-1.15 for 2.3, -1.55 for 3.1, -3.3 for 6.6); keep that pairing when changing either.
     */
    private static final class_4590 CAPSULE_TRANSFORM = new class_4590(
            new Vector3f(-1.15F, 0.0F, -1.15F),
            new Quaternionf(),
            new Vector3f(2.3F, 2.3F, 2.3F),
            new Quaternionf()
    );
    private static final class_4590 LANDER_TRANSFORM = new class_4590(
            new Vector3f(-1.55F, -0.35F, -1.55F),
            new Quaternionf(),
            new Vector3f(3.1F, 2.7F, 3.1F),
            new Quaternionf()
    );
    private static final class_4590 PARACHUTE_TRANSFORM = new class_4590(
            new Vector3f(-3.3F, 2.65F, -3.3F),
            new Quaternionf(),
            new Vector3f(6.6F, 1.8F, 6.6F),
            new Quaternionf()
    );

    /**
     * beginLanding overwrites this before the entity is spawned, and method_5749 falls back to the
     * same value.
     */
    private int mode = MODE_MOON_LANDER;
    /**
     * Height where descent ends; both tick methods snap to it instead of stepping below it.
     */
    private double targetY;
    private boolean landed;
    private boolean parachuteDeployed;
    /**
     * Not written by method_5652, so it restarts at zero after the entity is read back, which also
     * restarts the 80-tick canopy limit.
     */
    private int descentTicks;

    public MoonLandingCapsuleEntity(class_1299<? extends MoonLandingCapsuleEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
        this.method_5684(true);
        this.field_5960 = true;
    }

    public static void beginLanding(class_3222 player, class_3218 targetWorld, class_2338 origin, boolean moonLanding) {
        LandingSite site = moonLanding ? findMoonSite(targetWorld, origin) : findEarthSplashdown(targetWorld, origin);
        // Example: with method_31607() at -64 and method_31605() at 384, maxY is 312, so an earth
        // site at 300.15 starts at 312 instead of 410.15, while a moon site at 64.1 starts at
        // 134.1.
        double maxY = targetWorld.method_31607() + targetWorld.method_31605() - 8.0;
        double startY = Math.min(maxY, site.y + (moonLanding ? 70.0 : 110.0));

        MoonLandingCapsuleEntity capsule = new MoonLandingCapsuleEntity(MoonventureEntities.LANDING_CAPSULE, targetWorld);
        capsule.mode = moonLanding ? MODE_MOON_LANDER : MODE_EARTH_REENTRY;
        capsule.targetY = site.y;
        // The +0.5 centres the entity on the site block, and it takes its first angle from the
        // player.
        capsule.method_5808(site.x + 0.5, startY, site.z + 0.5, player.method_36454(), 0.0F);
        targetWorld.method_8649(capsule);
        capsule.spawnVisuals(targetWorld);

        double seatY = moonLanding ? LANDER_SEAT_Y : CAPSULE_SEAT_Y;
        // Puts the player at startY plus the same seat offset that method_52538 reports, before
        // method_5873 adds it as a passenger.
        player.method_48105(targetWorld, site.x + 0.5, startY + seatY, site.z + 0.5, Set.of(), player.method_36454(), player.method_36455(), true);
        // field_6017 is zeroed here and again for the rider at touchdown.
        player.field_6017 = 0.0;
        player.method_5873(capsule, true, true);
        player.method_7353(class_2561.method_43471(moonLanding
                ? "entity.moonventure.landing_capsule.moon_descent"
                : "entity.moonventure.landing_capsule.earth_reentry"), true);
    }

    /**
     * Adds no entries to the builder; the descent state lives only in the plain fields below.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Re-applied every tick, so a change to either flag made elsewhere lasts at most until the
        // next tick.
        method_5875(true);
        field_5960 = true;

        if (method_73183().method_8608()) {
            return;
        }

        // Everything below needs class_3218, so it runs only when method_8608() is false.
        class_3218 world = (class_3218) method_73183();
        // Runs before the landed check, so a landed entity still gets a missing body display
        // restored.
        ensureVisuals(world);

        // landed is saved, so after a reload the entity stays still and never re-enters the
        // descent code.
        if (landed) {
            method_18799(class_243.field_1353);
            return;
        }

        descentTicks++;

        if (mode == MODE_EARTH_REENTRY) {
            tickEarthReentry(world);
        } else {
            tickMoonLanding(world);
        }
    }

    @Override
    public class_243 method_52538(class_1297 passenger) {
        // Displays sit at the entity origin, with their transforms setting where they appear;
        // every other passenger gets the mode's seat offset.
        if (passenger instanceof class_8113.class_8115) {
            return method_73189();
        }
        return method_73189().method_1031(0.0, mode == MODE_MOON_LANDER ? LANDER_SEAT_Y : CAPSULE_SEAT_Y, 0.0);
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        if (passenger instanceof class_8113.class_8115) {
            return true;
        }
        // Displays are always accepted; any other entity only while no class_1657 is among the
        // passengers.
        return method_5685().stream().noneMatch(class_1657.class::isInstance);
    }

    @Override
    protected boolean method_48921() {
        // A reentry capsule with its canopy out already has two displays counted here.
        return method_5685().size() < 4;
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_73187() {
        return true;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Returns false for every source and amount and changes no state.
        return false;
    }

    @Override
    public void method_64615(class_1297.class_5529 reason) {
        // The displays were added to the world on their own with method_8649, so they are
        // discarded before super runs, not left behind.
        discardVisualPassengers();
        super.method_64615(reason);
    }

    @Override
    protected void method_5749(class_11368 view) {
        mode = view.method_71424(MODE_KEY, MODE_MOON_LANDER);
        // With no stored TargetY, targetY becomes the current height, so the first descent tick
        // meets Y + speed <= targetY and calls touchdown.
        targetY = view.method_71422(TARGET_Y_KEY, method_23318());
        landed = view.method_71433(LANDED_KEY, false);
        parachuteDeployed = view.method_71433(PARACHUTE_KEY, false);
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71465(MODE_KEY, mode);
        view.method_71463(TARGET_Y_KEY, targetY);
        view.method_71472(LANDED_KEY, landed);
        view.method_71472(PARACHUTE_KEY, parachuteDeployed);
    }

    private void tickEarthReentry(class_3218 world) {
        // Opens at targetY + 42 or after tick 80, whichever comes first. From a full 110-block
        // start at 0.95 a tick, the height test fires near tick 72 (68 / 0.95), so the tick limit
        // only acts when the entity has come down less than that.
        if (!parachuteDeployed && (method_23318() <= targetY + 42.0 || descentTicks > 80)) {
            parachuteDeployed = true;
            // Swaps REENTRY_CAPSULE for APOLLO_CAPSULE; discardCapsuleVisuals leaves any canopy in
            // place.
            replaceCapsuleVisual(world, false);
            spawnParachute(world);
            world.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14800, class_3419.field_15245, 1.0F, 0.8F);
        }

        // Blocks per tick: 0.95 before the canopy and 0.16 after, so the last 42 blocks take about
        // 263 ticks.
        double speed = parachuteDeployed ? -0.16 : -0.95;
        // Example: at targetY + 0.1 with speed -0.16, the step would end 0.06 too low, so the
        // height is set to targetY and touchdown runs instead.
        if (method_23318() + speed <= targetY) {
            method_5814(method_23317(), targetY, method_23321());
            touchdown(world);
            return;
        }

        method_18800(0.0, speed, 0.0);
        method_5784(class_1313.field_6308, method_18798());
        field_64356 = true;

        // The canopy trail is emitted 1.8 above the entity; the three unslowed streams are emitted
        // from 0.45 to 0.1 below it.
        if (parachuteDeployed) {
            world.method_65096(class_2398.field_11204, method_23317(), method_23318() + 1.8, method_23321(), 6, 1.0, 0.25, 1.0, 0.02);
        } else {
            world.method_65096(class_2398.field_11240, method_23317(), method_23318() - 0.45, method_23321(), 24, 0.45, 0.28, 0.45, 0.06);
            world.method_65096(class_2398.field_11239, method_23317(), method_23318() - 0.4, method_23321(), 4, 0.35, 0.2, 0.35, 0.02);
            world.method_65096(class_2398.field_11237, method_23317(), method_23318() - 0.1, method_23321(), 8, 0.45, 0.45, 0.45, 0.03);
        }
    }

    private void tickMoonLanding(class_3218 world) {
        // Example: from 70 blocks up, 54 blocks at 0.22 take about 246 ticks, then the last 16 at
        // 0.11 take about 146 more.
        double speed = method_23318() <= targetY + 16.0 ? -0.11 : -0.22;
        if (method_23318() + speed <= targetY) {
            method_5814(method_23317(), targetY, method_23321());
            touchdown(world);
            return;
        }

        method_18800(0.0, speed, 0.0);
        method_5784(class_1313.field_6308, method_18798());
        field_64356 = true;
        world.method_65096(class_2398.field_11240, method_23317(), method_23318() - 0.2, method_23321(), 8, 0.32, 0.12, 0.32, 0.035);
        world.method_65096(class_2398.field_11204, method_23317(), method_23318() - 0.4, method_23321(), 12, 0.48, 0.08, 0.48, 0.04);
    }

    private void touchdown(class_3218 world) {
        // Set first so the next method_5773 call stops at the landed branch.
        landed = true;
        method_18799(class_243.field_1353);
        // The canopy is removed and the body rebuilt unheated, which also cools a reentry body
        // that never opened a canopy.
        discardParachute();
        replaceCapsuleVisual(world, false);

        // Only the first class_3222 found is moved and messaged; other passengers are left as they
        // are.
        class_3222 rider = method_5685().stream()
                .filter(class_3222.class::isInstance)
                .map(class_3222.class::cast)
                .findFirst()
                .orElse(null);

        if (mode == MODE_EARTH_REENTRY) {
            world.method_65096(class_2398.field_11202, method_23317(), targetY, method_23321(), 60, 1.0, 0.25, 1.0, 0.12);
            world.method_65096(class_2398.field_11247, method_23317(), targetY - 0.2, method_23321(), 25, 0.8, 0.2, 0.8, 0.04);
            world.method_43128(null, method_23317(), targetY, method_23321(), class_3417.field_14876, class_3419.field_15245, 1.2F, 0.75F);
        } else {
            world.method_65096(class_2398.field_11204, method_23317(), targetY, method_23321(), 32, 0.7, 0.12, 0.7, 0.06);
            world.method_43128(null, method_23317(), targetY, method_23321(), class_3417.field_14833, class_3419.field_15245, 0.6F, 1.4F);
        }

        if (rider != null) {
            // The rider is detached with method_5848 before method_48105 moves it.
            rider.method_5848();
            double exitY = mode == MODE_EARTH_REENTRY ? targetY + 0.2 : targetY + 0.1;
            // The 2.2 offset along X lies beyond the 1.15 and 1.55 offsets of CAPSULE_TRANSFORM
            // and LANDER_TRANSFORM.
            rider.method_48105(world, method_23317() + 2.2, exitY, method_23321(), Set.of(), rider.method_36454(), rider.method_36455(), true);
            rider.field_6017 = 0.0;
            rider.method_7353(class_2561.method_43471(mode == MODE_EARTH_REENTRY
                    ? "entity.moonventure.landing_capsule.splashdown"
                    : "entity.moonventure.landing_capsule.landed"), true);
        }
    }

    private void ensureVisuals(class_3218 world) {
        // A REENTRY_CAPSULE display counts as present in both modes. The canopy is not checked
        // here; it comes back only through spawnVisuals when the body is missing.
        boolean hasCapsule = method_5685().stream()
                .filter(class_8113.class_8115.class::isInstance)
                .map(class_8113.class_8115.class::cast)
                .anyMatch(display -> display.method_48884().method_27852(mode == MODE_MOON_LANDER ? MoonventureBlocks.LUNAR_LANDER : MoonventureBlocks.APOLLO_CAPSULE)
                        || display.method_48884().method_27852(MoonventureBlocks.REENTRY_CAPSULE));
        if (!hasCapsule) {
            spawnVisuals(world);
        }
    }

    private void spawnVisuals(class_3218 world) {
        // Restores the heated body only while in reentry mode with no canopy deployed, and the
        // canopy only until touchdown removes it.
        replaceCapsuleVisual(world, mode == MODE_EARTH_REENTRY && !parachuteDeployed);
        if (mode == MODE_EARTH_REENTRY && parachuteDeployed && !landed) {
            spawnParachute(world);
        }
    }

    private void replaceCapsuleVisual(class_3218 world, boolean heated) {
        // Clearing first keeps repeated calls from stacking body displays.
        discardCapsuleVisuals();
        class_8113.class_8115 display = new class_8113.class_8115(class_1299.field_42460, world);
        // In moon mode heated is ignored and LUNAR_LANDER is always used.
        display.method_48883(mode == MODE_MOON_LANDER
                ? MoonventureBlocks.LUNAR_LANDER.method_9564()
                : heated
                ? MoonventureBlocks.REENTRY_CAPSULE.method_9564()
                : MoonventureBlocks.APOLLO_CAPSULE.method_9564());
        display.method_48849(mode == MODE_MOON_LANDER ? LANDER_TRANSFORM : CAPSULE_TRANSFORM);
        display.method_48873(mode == MODE_MOON_LANDER ? 4.0F : 3.0F);
        display.method_48875(mode == MODE_MOON_LANDER ? 3.2F : 3.0F);
        display.method_48862(0.65F);
        display.method_48872(0.55F);
        display.method_5875(true);
        display.field_5960 = true;
        display.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
        world.method_8649(display);
        // Added to the world before being attached, in the same order spawnParachute uses.
        display.method_5873(this, true, true);
    }

    private void spawnParachute(class_3218 world) {
        // Both tickEarthReentry and spawnVisuals call this, so an existing canopy makes it return
        // without adding another.
        boolean exists = method_5685().stream()
                .filter(class_8113.class_8115.class::isInstance)
                .map(class_8113.class_8115.class::cast)
                .anyMatch(display -> display.method_48884().method_27852(MoonventureBlocks.PARACHUTE_CANOPY));
        if (exists) {
            return;
        }

        class_8113.class_8115 parachute = new class_8113.class_8115(class_1299.field_42460, world);
        parachute.method_48883(MoonventureBlocks.PARACHUTE_CANOPY.method_9564());
        parachute.method_48849(PARACHUTE_TRANSFORM);
        parachute.method_48873(8.0F);
        parachute.method_48875(3.0F);
        parachute.method_48862(0.0F);
        parachute.method_5875(true);
        parachute.field_5960 = true;
        parachute.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
        world.method_8649(parachute);
        parachute.method_5873(this, true, true);
    }

    private void discardCapsuleVisuals() {
        // Walks a snapshot from List.copyOf, so whatever method_31472 does to the live list cannot
        // disturb the loop.
        for (class_1297 passenger : List.copyOf(method_5685())) {
            if (passenger instanceof class_8113.class_8115 display
                    && !display.method_48884().method_27852(MoonventureBlocks.PARACHUTE_CANOPY)) {
                passenger.method_31472();
            }
        }
    }

    private void discardParachute() {
        for (class_1297 passenger : List.copyOf(method_5685())) {
            if (passenger instanceof class_8113.class_8115 display
                    && display.method_48884().method_27852(MoonventureBlocks.PARACHUTE_CANOPY)) {
                passenger.method_31472();
            }
        }
    }

    private void discardVisualPassengers() {
        for (class_1297 passenger : List.copyOf(method_5685())) {
            if (passenger instanceof class_8113.class_8115) {
                passenger.method_31472();
            }
        }
    }

    private static LandingSite findMoonSite(class_3218 world, class_2338 origin) {
        class_2338 landing = MoonTravel.findLandingPosition(world, origin, false);
        // The 0.1 lifts targetY a little above the block coordinate that MoonTravel returned.
        return new LandingSite(landing.method_10263(), landing.method_10264() + 0.1, landing.method_10260());
    }

    private static LandingSite findEarthSplashdown(class_3218 world, class_2338 origin) {
        // Origin X and Z are multiplied by 8: for example (100, -20) becomes (800, -160); origin Y
        // is not used.
        int baseX = origin.method_10263() * 8;
        int baseZ = origin.method_10260() * 8;

        // Searches up to 128 blocks out before falling back to building a pool.
        LandingSite foundWater = findNearbyWater(world, baseX, baseZ, 128);
        if (foundWater != null) {
            return foundWater;
        }

        // The fallback builds the pool at the field_13203 height of the base column itself.
        int y = world.method_8624(class_2902.class_2903.field_13203, baseX, baseZ);
        class_2338 center = new class_2338(baseX, y, baseZ);
        prepareSplashPool(world, center);
        return new LandingSite(baseX, y + 0.15, baseZ);
    }

    private static LandingSite findNearbyWater(class_3218 world, int baseX, int baseZ, int radius) {
        // Check square rings around the base position, growing outward in 8-block steps.
        for (int distance = 0; distance <= radius; distance += 8) {
            for (int dx = -distance; dx <= distance; dx += 8) {
                for (int dz = -distance; dz <= distance; dz += 8) {
                    // Keeps only points on each ring's edge: distance 8 gives 8 points and
                    // distance 16 gives 16, so the full search tests 1089 columns.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != distance) {
                        continue;
                    }
                    int x = baseX + dx;
                    int z = baseZ + dz;
                    // The >> 4 shift floors to 16-block units; for example x = -1 gives -1 and x =
                    // 35 gives 2.
                    world.method_8497(x >> 4, z >> 4);
                    int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
                    // The test is on the block just under the field_13202 height; on a match the
                    // clear starts at that height.
                    class_2338 top = new class_2338(x, y - 1, z);
                    if (world.method_8320(top).method_27852(class_2246.field_10382)) {
                        clearAirColumn(world, new class_2338(x, y, z));
                        return new LandingSite(x, y + 0.15, z);
                    }
                }
            }
        }
        return null;
    }

    private static void prepareSplashPool(class_3218 world, class_2338 center) {
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                // Keeps 37 columns from the 7-by-7 square: 7 with dx 0, 7 for each of dx ±1, 5 for
                // each of ±2 and 3 for each of ±3.
                if (dx * dx + dz * dz > 10) {
                    continue;
                }
                // Per column, the block under the offset gets field_10102, the offset block gets
                // field_10382, and clearAirColumn starts just above it.
                class_2338 water = center.method_10069(dx, -1, dz);
                world.method_8501(water.method_10074(), class_2246.field_10102.method_9564());
                world.method_8501(water, class_2246.field_10382.method_9564());
                clearAirColumn(world, water.method_10084());
            }
        }
    }

    private static void clearAirColumn(class_3218 world, class_2338 base) {
        // Covers five blocks, base through base + 4, and replaces only those where method_26215()
        // is false.
        for (int y = 0; y < 5; y++) {
            class_2338 pos = base.method_10086(y);
            if (!world.method_8320(pos).method_26215()) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
            }
        }
    }

    /**
     * x and z are block coordinates; y carries the 0.1 or 0.15 offset that becomes targetY.
     */
    private record LandingSite(int x, double y, int z) {
    }
}
