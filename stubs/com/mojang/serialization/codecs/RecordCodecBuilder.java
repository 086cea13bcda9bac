// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization.codecs;
import java.util.function.*;
import com.google.gson.*;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> {
	private final Function<JsonObject, F> decoder;
	public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }
	public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<F, R> function) {
		return new RecordCodecBuilder<>(decoder.andThen(function));
	}
	/**
	 * Decode-only here; the library's codecs also encode, over any DynamicOps format.
	 */
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).decoder::apply;
	}
	public static final class Instance<O> {
	}
}
