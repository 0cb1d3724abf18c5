// Stand-in for Minecraft's World: its key, bottom and height, its blocks (air where none is set),
// its entities, a random, and the particles and sounds emitted (recorded, nothing more). With a
// chunk generator, a chunk is generated the first time a block of it is read, written or its
// height asked.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class class_1937 implements class_5539 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.of("overworld"));

	private final class_5321<class_1937> key;
	private final int bottomY;
	private final int height;
	private final class_2794 generator;
	private final Map<Long, class_2680[]> columns = new HashMap<>();
	private final Set<Long> generatedChunks = new HashSet<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Emission> particles = new ArrayList<>();
	public final List<Emission> sounds = new ArrayList<>();
	public class_5819 random = new class_5819();

	protected class_1937(class_5321<class_1937> key, int bottomY, int height, class_2794 generator) {
		this.key = key;
		this.bottomY = bottomY;
		this.height = height;
		this.generator = generator;
	}

	/** A particle or sound: its id and where it was emitted. */
	public record Emission(class_2960 id, double x, double y, double z) {
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public boolean method_8608() {
		return false;
	}

	@Override
	public int method_31607() {
		return bottomY;
	}

	@Override
	public int method_31605() {
		return height;
	}

	public class_5819 method_8409() {
		return random;
	}

	public class_2791 method_8497(int chunkX, int chunkZ) {
		class_2791 chunk = new class_2791(this, new class_1923(chunkX, chunkZ));
		if (generator != null && generatedChunks.add(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL))) {
			generator.method_12088(null, null, null, chunk);
		}
		return chunk;
	}

	private class_2680[] column(int x, int z) {
		method_8497(x >> 4, z >> 4);
		return columns.computeIfAbsent(((long) x << 32) | (z & 0xFFFFFFFFL), key -> new class_2680[height]);
	}

	public class_2680 method_8320(class_2338 pos) {
		int index = pos.method_10264() - bottomY;
		class_2680[] column = column(pos.method_10263(), pos.method_10260());
		return index < 0 || index >= height || column[index] == null ? class_2246.field_10124.method_9564() : column[index];
	}

	/** A write outside the world's height changes nothing. */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		int index = pos.method_10264() - bottomY;
		class_2680[] column = column(pos.method_10263(), pos.method_10260());
		if (index < 0 || index >= height) {
			return false;
		}
		column[index] = state;
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		return method_8501(pos, class_2246.field_10124.method_9564());
	}

	/** One above the highest non-air block of the column; the bottom where there is none. */
	public int method_8624(class_2902.class_2903 type, int x, int z) {
		class_2680[] column = column(x, z);
		for (int index = height - 1; index >= 0; index--) {
			if (column[index] != null && !column[index].method_26215()) {
				return bottomY + index + 1;
			}
		}
		return bottomY;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public void method_8406(class_2960 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		particles.add(new Emission(particle, x, y, z));
	}

	public void method_8396(class_1657 source, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
		method_43128(source, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
	}

	public void method_43128(class_1657 source, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Emission(sound, x, y, z));
	}
}
