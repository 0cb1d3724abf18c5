// Stand-in for DataFixerUpper's RecordCodecBuilder: a record of one field, enough to decode it.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;

	public RecordCodecBuilder(MapCodec<F> codec) {
		this.codec = codec;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	public static final class Instance<O> {
		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> field) {
			return new P1<>(field);
		}
	}

	public record P1<O, T1>(RecordCodecBuilder<O, T1> field) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
			// A failed read throws here, while DataFixerUpper's codecs report failure through a
			// DataResult.
			return new RecordCodecBuilder<>(new MapCodec<>(json -> constructor.apply(field.codec.decode(json))));
		}
	}
}
