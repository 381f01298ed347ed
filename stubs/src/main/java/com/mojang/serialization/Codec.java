// Stand-in for DataFixerUpper's Codec: encodes a value to JSON and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    /**
     * Ignores ops and always produces JSON, unlike DataFixerUpper, which encodes through the given
     * ops.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
        try {
            return DataResult.success(encode(value));
        } catch (RuntimeException e) {
            return DataResult.error(String.valueOf(e.getMessage()));
        }
    }

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }
}
