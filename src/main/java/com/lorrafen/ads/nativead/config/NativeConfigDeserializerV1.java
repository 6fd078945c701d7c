/*
 * Turns a version 1 JSON object into a native ads config through the builder, reading only the
 * "native" flag and the "native_adunit" string; a key that is absent leaves the builder's own
 * default for that setting untouched.
 */
package com.lorrafen.ads.nativead.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserialize the native ads config of version 1
 */
public class NativeConfigDeserializerV1 implements JsonDeserializer<NativeConfig> {

    @Override
    public NativeConfigImpl deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        final NativeConfigImpl.Builder config = new NativeConfigImpl.Builder();

        if (jsonObject.has("native")) {
            // Only the number 1 enables native ads; 0, 2 or any other number disables them, and a
            // value that cannot be read as an int makes the call throw.
            config.setEnabled(jsonObject.get("native").getAsInt() == 1);
        }

        if (jsonObject.has("native_adunit")) {
            config.setAdUnitId(jsonObject.get("native_adunit").getAsString());
        }
        return config.build();
    }
}
