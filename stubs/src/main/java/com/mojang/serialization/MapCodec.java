// Stand-in for DataFixerUpper's MapCodec: a codec whose JSON is an object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public interface MapCodec<A> {
    JsonObject encode(A value);

    A decode(JsonObject json);

    default Codec<A> codec() {
        // Non-object JSON throws here, where DataFixerUpper returns an error result.
        return Codec.of(this::encode, json -> decode(json.getAsJsonObject()));
    }

    static <A> MapCodec<A> of(Function<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public JsonObject encode(A value) { return encoder.apply(value); }
            public A decode(JsonObject json) { return decoder.apply(json); }
        };
    }
}
