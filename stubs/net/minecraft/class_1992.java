// Stand-in for Minecraft's FixedBiomeSource: one biome everywhere.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_1992 {
	/** CODEC: reads {"biome": id} */
	public static final MapCodec<class_1992> field_24717 = new MapCodec<>(json -> new class_1992(class_2960.of(json.get("biome").getAsString())));

	public final class_2960 biome;

	public class_1992(class_2960 biome) {
		this.biome = biome;
	}
}
