/*
 * Builds moon terrain from block coordinates alone, with every random choice drawn from hash and
 * nothing taken from the world seed. Surface height adds two sine waves, two value-noise layers
 * and crater shapes laid out on a 72-block grid. getStateAt then chooses each block from bedrock,
 * lunar ice, starsteel ore, regolith and moon rock. Chunk filling, the heightmap query and the
 * column sample all call these same two functions, so their answers match the generated blocks.
 * Three generation hooks have empty bodies.
 */
package com.obnevio.moonventure.worldgen;

import com.obnevio.moonventure.registry.MoonventureBlocks;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1923;
import net.minecraft.class_1992;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

public class MoonChunkGenerator extends class_2794 {
    /**
     * Only the biome source is serialized. Everything else is fixed in code.
     */
    public static final MapCodec<MoonChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        class_1992.field_24717.fieldOf("biome_source").forGetter(generator -> generator.biomeSource)
    ).apply(instance, MoonChunkGenerator::new));

    public static final int MIN_Y = 0;
    public static final int WORLD_HEIGHT = 192;
    public static final int BASE_SURFACE_Y = 72;

    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 BEDROCK = class_2246.field_9987.method_9564();
    /**
     * Each 72 × 72 cell holds exactly one crater.
     */
    private static final int CRATER_CELL_SIZE = 72;
    private static final int ICE_PATCH_CELL_SIZE = 18;
    private final class_1992 biomeSource;

    public MoonChunkGenerator(class_1992 biomeSource) {
        super(biomeSource);
        this.biomeSource = biomeSource;
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk) {
    }

    @Override
    public void method_12107(class_3233 region) {
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        // Each of the 256 columns is filled from y 0 up to surfaceY inclusive. Blocks above that
        // are not written, so they stay as the chunk already held them.
        for (int localX = 0; localX < 16; localX++) {
            int worldX = chunkPos.method_8326() + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int worldZ = chunkPos.method_8328() + localZ;
                int surfaceY = getSurfaceHeight(worldX, worldZ);
                for (int y = 0; y <= surfaceY; y++) {
                    chunk.method_12010(mutable.method_10103(worldX, y, worldZ), getStateAt(worldX, y, worldZ, surfaceY), 0);
                }
            }
        }

        // The work is done synchronously, so the future is returned already completed.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_12104() {
        return WORLD_HEIGHT;
    }

    @Override
    public int method_16398() {
        return MIN_Y;
    }

    @Override
    public int method_33730() {
        return MIN_Y;
    }

    @Override
    public int method_12100(class_5539 world) {
        return 77;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // The result is one above the top solid block, so a surface of 72 returns 73.
        return getSurfaceHeight(x, z) + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        class_2680[] states = new class_2680[WORLD_HEIGHT];
        int surfaceY = getSurfaceHeight(x, z);
        for (int y = 0; y < WORLD_HEIGHT; y++) {
            // Since MIN_Y is 0, the index equals y and the array covers y 0..191.
            states[y - MIN_Y] = getStateAt(x, y, z, surfaceY);
        }
        return new class_4966(MIN_Y, states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Moonventure crater terrain");
    }

    public static int getSurfaceHeight(int x, int z) {
        // Each wave adds at most ±2, so the pair spans ±4.
        double wideRoll = Math.sin(x * 0.035) * 2.0 + Math.cos(z * 0.031) * 2.0;
        // valueNoise returns -1..1, so these two layers add up to ±5.5.
        double fineRoll = valueNoise(x, z, 38) * 4.0 + valueNoise(x + 900, z - 300, 19) * 1.5;
        double height = BASE_SURFACE_Y + wideRoll + fineRoll;

        int cellX = Math.floorDiv(x, CRATER_CELL_SIZE);
        int cellZ = Math.floorDiv(z, CRATER_CELL_SIZE);
        // A crater can reach 34 blocks from a centre that lies 10..61 into its cell, so it spills
        // at most into the adjacent cell. The 3 × 3 scan therefore finds every crater that can
        // touch (x, z).
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                height += craterContribution(x, z, cellX + dx, cellZ + dz);
            }
        }

        // Heights are clamped to 54..86 around the base of 72.
        return Math.max(BASE_SURFACE_Y - 18, Math.min(BASE_SURFACE_Y + 14, (int) Math.round(height)));
    }

    private static class_2680 getStateAt(int x, int y, int z, int surfaceY) {
        if (y < MIN_Y || y >= MIN_Y + WORLD_HEIGHT || y > surfaceY) {
            return AIR;
        }

        if (y == MIN_Y) {
            return BEDROCK;
        }

        // Ice is tested before ore and regolith, so a patch replaces either of them.
        if (icePatchNoise(x, y, z, surfaceY)) {
            return MoonventureBlocks.LUNAR_ICE.method_9564();
        }

        // Ore appears only below y 52 and at least 8 blocks under the surface.
        if (y <= surfaceY - 8 && y < BASE_SURFACE_Y - 20 && oreNoise(x, y, z)) {
            return MoonventureBlocks.STARSTEEL_ORE.method_9564();
        }

        // This makes the top five layers, from surfaceY - 4 to surfaceY, regolith.
        if (y >= surfaceY - 4) {
            return MoonventureBlocks.MOON_REGOLITH.method_9564();
        }

        return MoonventureBlocks.MOON_ROCK.method_9564();
    }

    private static double craterContribution(int x, int z, int cellX, int cellZ) {
        long seed = hash(cellX, 0, cellZ);
        int centerX = cellX * CRATER_CELL_SIZE + 10 + Math.floorMod(seed, 52);
        int centerZ = cellZ * CRATER_CELL_SIZE + 10 + Math.floorMod(seed >>> 16, 52);
        // Different bit ranges of one hash give independent values: a centre offset of 10..61 and
        // a radius of 12..30.
        int radius = 12 + Math.floorMod(seed >>> 32, 19);
        double distance = Math.hypot(x - centerX, z - centerZ);

        if (distance > radius + 4) {
            return 0.0;
        }

        // Example with radius 20: at distance 0 the bowl is -7.5. At distance 20 the bowl is 0 and
        // the inner rim adds 2.2. Beyond 20, the outer ramp falls from 2.4 to 0 at distance 24.
        if (distance <= radius) {
            double normalized = distance / radius;
            double bowl = -7.5 * (1.0 - normalized * normalized);
            double innerRim = normalized > 0.72 ? 2.2 * (normalized - 0.72) / 0.28 : 0.0;
            return bowl + innerRim;
        }

        return 2.4 * (1.0 - ((distance - radius) / 4.0));
    }

    private static double valueNoise(int x, int z, int scale) {
        int cellX = Math.floorDiv(x, scale);
        int cellZ = Math.floorDiv(z, scale);
        // floorMod keeps negative coordinates continuous. For x = -1 at scale 38, the cell is -1
        // and the local offset is 37/38.
        double localX = Math.floorMod(x, scale) / (double) scale;
        double localZ = Math.floorMod(z, scale) / (double) scale;

        double topLeft = randomUnit(cellX, cellZ);
        double topRight = randomUnit(cellX + 1, cellZ);
        double bottomLeft = randomUnit(cellX, cellZ + 1);
        double bottomRight = randomUnit(cellX + 1, cellZ + 1);

        double smoothX = smoothstep(localX);
        double smoothZ = smoothstep(localZ);
        // Bilinear blending of the four hashed corner values, eased by smoothstep, gives a value
        // in 0..1 that is then mapped to -1..1.
        return lerp(lerp(topLeft, topRight, smoothX), lerp(bottomLeft, bottomRight, smoothX), smoothZ) * 2.0 - 1.0;
    }

    private static boolean oreNoise(int x, int y, int z) {
        // Shifting the coordinates groups the blocks into 4 × 2 × 4 cells that share one hash, so
        // ore appears in chunks of that size. Hashes divisible by 97 qualify anywhere, and those
        // divisible by 211 qualify only below y 32.
        long value = hash(x >> 2, y >> 1, z >> 2);
        return Math.floorMod(value, 97) == 0 || (Math.floorMod(value, 211) == 0 && y < 32);
    }

    private static boolean icePatchNoise(int x, int y, int z, int surfaceY) {
        int depth = surfaceY - y;
        // Ice is only possible 5..13 blocks below the local surface.
        if (depth < 5 || depth > 13) {
            return false;
        }

        int baseCellX = Math.floorDiv(x, ICE_PATCH_CELL_SIZE);
        int baseCellZ = Math.floorDiv(z, ICE_PATCH_CELL_SIZE);
        // A patch center lies 3..14 into its 18-block cell and reaches at most 6 past it, so the
        // 3x3 scan covers every patch that can touch (x, z).
        for (int cellX = baseCellX - 1; cellX <= baseCellX + 1; cellX++) {
            for (int cellZ = baseCellZ - 1; cellZ <= baseCellZ + 1; cellZ++) {
                long seed = hash(cellX, 71, cellZ);
                // Only cells whose hash is divisible by 5 hold a patch.
                if (Math.floorMod(seed, 5) != 0) {
                    continue;
                }

                int centerX = cellX * ICE_PATCH_CELL_SIZE + 3 + Math.floorMod(seed >>> 8, 12);
                int centerZ = cellZ * ICE_PATCH_CELL_SIZE + 3 + Math.floorMod(seed >>> 24, 12);
                // The centre depth of 6..11 is measured from this column's surface, so patches
                // follow the terrain.
                int centerY = surfaceY - (6 + Math.floorMod(seed >>> 40, 6));
                int radius = 3 + Math.floorMod(seed >>> 48, 4);
                double verticalRadius = 1.5 + Math.floorMod(seed >>> 56, 2);

                double horizontal = Math.pow(x - centerX, 2.0) + Math.pow(z - centerZ, 2.0);
                double vertical = Math.pow((y - centerY) / verticalRadius, 2.0);
                // This is an ellipsoid test: a horizontal radius of 3..6 and a vertical radius of
                // 1.5 or 2.5, inside when the sum is at most 1.
                double shape = horizontal / (radius * radius) + vertical;
                if (shape <= 1.0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double randomUnit(int x, int z) {
        // The top 53 bits times 2^-53 give a value in [0, 1).
        return (hash(x, 17, z) >>> 11) * 0x1.0p-53;
    }

    private static double smoothstep(double value) {
        // It maps 0, 0.5 and 1 to themselves with zero slope at both ends, which hides the cell
        // edges.
        return value * value * (3.0 - 2.0 * value);
    }

    private static double lerp(double start, double end, double delta) {
        return start + (end - start) * delta;
    }

    // Deterministic 64-bit mix of the coordinates
    private static long hash(int x, int y, int z) {
        // Each int is widened to long by its long multiplier, so the products do not overflow as
        // int.
        long value = x * 341873128712L + y * 132897987541L + z * 42317861L;
        // The shift-multiply rounds spread every input bit, so neighbouring coordinates give
        // unrelated values.
        value ^= value >>> 33;
        value *= 0xff51afd7ed558ccdL;
        value ^= value >>> 33;
        value *= 0xc4ceb9fe1a85ec53L;
        value ^= value >>> 33;
        return value;
    }
}
