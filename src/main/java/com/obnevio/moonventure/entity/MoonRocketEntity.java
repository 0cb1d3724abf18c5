/*
 * Turns a player into the rider of a rocket that stays parked until fuel is used on it, then
 * climbs and hands the rider to MoonLandingCapsuleEntity.beginLanding. spawnFromBlock or a
 * right-click seats the player, ignite consumes fuel and starts the ascent, and the server tick
 * raises the rocket each tick until ASCENT_TICKS, when completeLaunch picks the target world. A
 * block display rides as a second passenger to draw the rocket, so the passenger list holds both
 * the visual and the rider. ignited, launchTicks and fromMoon are the only saved state, and all
 * movement logic runs server-side.
 */
package com.obnevio.moonventure.entity;

import com.obnevio.moonventure.MoonventureMod;
import com.obnevio.moonventure.block.LaunchRocketBlock;
import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.obnevio.moonventure.registry.MoonventureEntities;
import com.obnevio.moonventure.registry.MoonventureItems;
import com.obnevio.moonventure.world.MoonTravel;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4590;
import net.minecraft.class_8113;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Seat offset for non-display riders in the capsule, measured up from the entity's base position.
 */
public class MoonRocketEntity extends class_1297 {
    private static final int ASCENT_TICKS = 165;
    private static final int MISFIRE_CHANCE = 5;
    private static final double CAPSULE_SEAT_Y = 4.15;
    private static final String IGNITED_KEY = "Ignited";
    private static final String LAUNCH_TICKS_KEY = "LaunchTicks";
    private static final String FROM_MOON_KEY = "FromMoon";
    /**
     * The X and Z offsets of -1.35 are half of the 2.7 scale, so the enlarged block is centred on
     * the rocket's position rather than growing from its corner.
     */
    private static final class_4590 ROCKET_DISPLAY_TRANSFORM = new class_4590(
            new Vector3f(-1.35F, 0.0F, -1.35F),
            new Quaternionf(),
            new Vector3f(2.7F, 2.35F, 2.7F),
            new Quaternionf()
    );

    /**
     * Set once by ignite, never cleared; while false the tick pins the rocket in place.
     */
    private boolean ignited;
    /**
     * Decides the destination in completeLaunch: true sends the rider home, false sends them to
     * the moon.
     */
    private boolean fromMoon;
    private int launchTicks;

    public MoonRocketEntity(class_1299<? extends MoonRocketEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
        this.method_5684(true);
        this.field_5960 = true;
    }

    /**
     * Adding 0.5 to X and Z centres the rocket on the block, and its yaw is copied from the
     * player. fromMoon is fixed here from the world it is placed in, and the visual is spawned
     * unlit before the player is seated.
     */
    public static MoonRocketEntity spawnFromBlock(class_3218 world, class_2338 pos, class_3222 player) {
        MoonRocketEntity rocket = new MoonRocketEntity(MoonventureEntities.ROCKET, world);
        rocket.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, player.method_36454(), 0.0F);
        rocket.fromMoon = world.method_27983().equals(MoonventureMod.MOON_WORLD);
        world.method_8649(rocket);
        rocket.spawnVisual(world, false);
        player.method_5873(rocket, true, true);
        return rocket;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        // These flags are set again every tick, as in the constructor, so the rocket keeps them.
        super.method_5773();
        this.method_5875(true);
        this.field_5960 = true;

        // Clients return here; launch progress, movement and the visual exist only in the server's
        // logic.
        if (this.method_73183().method_8608()) {
            return;
        }

        class_3218 world = (class_3218) this.method_73183();
        // Runs on every server tick, so a rocket left without its display passenger gets a new
        // one.
        this.ensureVisual(world);

        if (!this.ignited) {
            this.method_18799(class_243.field_1353);
            return;
        }

        this.launchTicks++;
        // Speed climbs 0.0038 per tick from 0.055: tick 1 gives 0.0588 and tick 100 gives 0.435.
        // The 0.68 cap first applies at tick 165 (0.682 uncapped), which is also ASCENT_TICKS, so
        // it only trims the last step; the requested steps add up to about 61.1 blocks.
        double speed = Math.min(0.68, 0.055 + this.launchTicks * 0.0038);
        this.method_18800(0.0, speed, 0.0);
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.field_64356 = true;
        this.emitLaunchEffects(world);

        if (this.launchTicks >= ASCENT_TICKS) {
            this.completeLaunch(world);
        }
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // The client reports success without acting; the server decides what the click does.
        if (this.method_73183().method_8608()) {
            return class_1269.field_5812;
        }

        if (player instanceof class_3222 serverPlayer) {
            class_1799 stack = player.method_5998(hand);
            // Checks run in order: an unseated player boards, a rider holding fuel ignites, and a
            // rider with no fuel before ignition gets a hint. A player seated on some other
            // vehicle matches none of them and falls through to the pass result.
            if (!serverPlayer.method_5765()) {
                serverPlayer.method_5873(this, true, true);
                serverPlayer.method_7353(class_2561.method_43471("entity.moonventure.rocket.boarded"), true);
                return class_1269.field_52422;
            }

            if (serverPlayer.method_5854() == this && stack.method_31574(MoonventureItems.ROCKET_FUEL)) {
                this.ignite(serverPlayer, stack);
                return class_1269.field_52422;
            }

            if (serverPlayer.method_5854() == this && !this.ignited) {
                serverPlayer.method_7353(class_2561.method_43471("entity.moonventure.rocket.needs_fuel"), true);
                return class_1269.field_52422;
            }
        }

        return class_1269.field_5811;
    }

    public void ignite(class_3222 player, class_1799 fuelStack) {
        // A second ignition attempt only shows a message and consumes no fuel.
        if (this.ignited) {
            player.method_7353(class_2561.method_43471("block.moonventure.launch_rocket.already_lit"), true);
            return;
        }

        // Exactly one fuel item is used, and launchTicks is reset so the speed curve starts from
        // its first step.
        fuelStack.method_57008(1, player);
        this.ignited = true;
        this.launchTicks = 0;
        this.setVisualLit(true);
        player.method_7353(class_2561.method_43471("block.moonventure.launch_rocket.ignited"), true);
        this.method_73183().method_8396(
                null,
                this.method_24515(),
                class_3417.field_14702,
                class_3419.field_15245,
                1.3F,
                0.75F
        );
    }

    @Override
    public class_243 method_52538(class_1297 passenger) {
        // The block display sits at the base; riders sit up in the capsule
        if (passenger instanceof class_8113.class_8115) {
            return this.method_73189();
        }

        return this.method_73189().method_1031(0.0, CAPSULE_SEAT_Y, 0.0);
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        if (passenger instanceof class_8113.class_8115) {
            return this.method_5685().stream().noneMatch(class_8113.class_8115.class::isInstance);
        }

        return this.method_5685().stream().noneMatch(class_3222.class::isInstance)
                && this.method_5685().stream().noneMatch(class_1657.class::isInstance);
    }

    @Override
    protected boolean method_48921() {
        // True while fewer than two passengers ride, which covers the display plus one rider.
        return this.method_5685().size() < 2;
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
    public boolean method_5732() {
        // Reports true only until ignition.
        return !this.ignited;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public void method_64615(class_1297.class_5529 reason) {
        // The display passengers are discarded first so the rocket's visual does not outlive it.
        this.discardVisualPassengers();
        super.method_64615(reason);
    }

    @Override
    protected void method_5749(class_11368 view) {
        // Missing keys fall back to not ignited, zero ticks and not from the moon; a rocket saved
        // mid-climb resumes at its stored launchTicks.
        this.ignited = view.method_71433(IGNITED_KEY, false);
        this.launchTicks = view.method_71424(LAUNCH_TICKS_KEY, 0);
        this.fromMoon = view.method_71433(FROM_MOON_KEY, false);
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71472(IGNITED_KEY, this.ignited);
        view.method_71465(LAUNCH_TICKS_KEY, this.launchTicks);
        view.method_71472(FROM_MOON_KEY, this.fromMoon);
    }

    private void ensureVisual(class_3218 world) {
        // Only a display passenger counts; the rebuilt display copies the current ignited state,
        // so it comes back lit after ignition.
        boolean hasVisual = this.method_5685().stream().anyMatch(class_8113.class_8115.class::isInstance);
        if (!hasVisual) {
            this.spawnVisual(world, this.ignited);
        }
    }

    private void spawnVisual(class_3218 world, boolean lit) {
        class_8113.class_8115 display = new class_8113.class_8115(
                class_1299.field_42460,
                world
        );
        display.method_48883(MoonventureBlocks.LAUNCH_ROCKET.method_9564().method_11657(LaunchRocketBlock.LIT, lit));
        display.method_48849(ROCKET_DISPLAY_TRANSFORM);
        display.method_48873(5.0F);
        display.method_48875(6.0F);
        display.method_48862(0.85F);
        display.method_48872(0.65F);
        display.method_5875(true);
        display.field_5960 = true;
        // Placed at the rocket's position before being spawned and seated, which puts it at the
        // base offset that the passenger offset method gives to displays.
        display.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0.0F, 0.0F);
        world.method_8649(display);
        display.method_5873(this, true, true);
    }

    private void setVisualLit(boolean lit) {
        for (class_1297 passenger : this.method_5685()) {
            if (passenger instanceof class_8113.class_8115 display) {
                // Every display passenger gets its block state replaced with the lit flag; other
                // passengers are skipped.
                display.method_48883(MoonventureBlocks.LAUNCH_ROCKET.method_9564().method_11657(LaunchRocketBlock.LIT, lit));
            }
        }
    }

    private void emitLaunchEffects(class_3218 world) {
        double flameY = this.method_23318() + 0.15;
        world.method_65096(class_2398.field_11240, this.method_23317(), flameY, this.method_23321(), 18, 0.35, 0.12, 0.35, 0.06);
        world.method_65096(class_2398.field_11204, this.method_23317(), flameY - 0.1, this.method_23321(), 28, 0.65, 0.18, 0.65, 0.08);
        world.method_65096(class_2398.field_11248, this.method_23317(), this.method_23318() + 2.0, this.method_23321(), 4, 0.2, 0.4, 0.2, 0.04);
        // launchTicks is incremented before this check, so the sound plays at ticks 32, 64, 96,
        // 128 and 160, five times per ascent.
        if (this.launchTicks % 32 == 0) {
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14917, class_3419.field_15245, 1.0F, 0.75F);
        }
    }

    private void completeLaunch(class_3218 world) {
        // The first server player among the passengers is the rider; the display is filtered out.
        class_3222 player = this.method_5685().stream()
                .filter(class_3222.class::isInstance)
                .map(class_3222.class::cast)
                .findFirst()
                .orElse(null);

        // With no rider, the rocket and its visual are simply removed.
        if (player == null) {
            this.discardVisualPassengers();
            this.method_31472();
            return;
        }

        // The landing spot comes from the rocket's position at the top of its climb, not from
        // where it was placed.
        class_2338 landingOrigin = class_2338.method_49637(this.method_23317(), this.method_23318(), this.method_23321());
        class_3218 targetWorld;

        if (this.fromMoon) {
            targetWorld = world.method_8503().method_30002();
            player.method_7353(class_2561.method_43471("block.moonventure.launch_rocket.return"), true);
        } else {
            targetWorld = MoonTravel.getMoonWorld(world.method_8503());
            // If the moon world cannot be found, the rider stays in this world and the rocket is
            // removed.
            if (targetWorld == null) {
                player.method_7353(class_2561.method_43471("item.moonventure.lunar_transponder.no_moon"), true);
                this.discardVisualPassengers();
                this.method_31472();
                return;
            }

            // Misfire: scatter the landing spot up to 160 blocks on each axis
            if (world.method_8409().method_43048(MISFIRE_CHANCE) == 0) {
                landingOrigin = landingOrigin.method_10069(world.method_8409().method_43048(321) - 160, 0, world.method_8409().method_43048(321) - 160);
                player.method_7353(class_2561.method_43471("block.moonventure.launch_rocket.wild"), true);
            } else {
                player.method_7353(class_2561.method_43471("block.moonventure.launch_rocket.moon"), true);
            }
        }

        // The rider is dismounted and stopped before beginLanding, and the rocket is discarded
        // only after the landing has begun.
        player.method_5848();
        player.method_18799(class_243.field_1353);
        MoonLandingCapsuleEntity.beginLanding(player, targetWorld, landingOrigin, !this.fromMoon);
        this.discardVisualPassengers();
        this.method_5772();
        this.method_31472();
    }

    private void discardVisualPassengers() {
        for (class_1297 passenger : this.method_5685()) {
            if (passenger instanceof class_8113.class_8115) {
                passenger.method_31472();
            }
        }
    }
}
