// Stand-in for DataFixerUpper's MapCodec: decodes a value from a JSON object. The stand-in only
// decodes.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
	private final Function<JsonObject, A> decoder;

	public MapCodec(Function<JsonObject, A> decoder) {
		this.decoder = decoder;
	}

	public A decode(JsonObject json) {
		return decoder.apply(json);
	}

	/** The same value, read from the named field of the object. */
	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(json -> decode(json.getAsJsonObject(name)));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this);
	}
}
