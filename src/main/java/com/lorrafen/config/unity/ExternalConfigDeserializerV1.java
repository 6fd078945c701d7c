/*
 * Gson deserializer that turns a whole JSON object into one string: the value stored under a
 * chosen key inside its nested "extended_params" object, or an empty string when either the nested
 * object or that key is absent.
 */
package com.lorrafen.config.unity;

import androidx.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserializer for extended config param
 */
public class ExternalConfigDeserializerV1 implements JsonDeserializer<String> {

    private final String paramName;

    public ExternalConfigDeserializerV1(@NonNull String extendedParamName) {
        this.paramName = extendedParamName;
    }

    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (json.getAsJsonObject().has("extended_params")) {
            JsonObject extendedParams = json.getAsJsonObject().getAsJsonObject("extended_params");
            if (extendedParams.has(paramName)) {
                // For example, with parameter name "ads" and input
                // {"extended_params":{"ads":"on"}}, the result is "on".
                return extendedParams.get(paramName).getAsString();
            } else {
                return "";
            }

        } else {
            return "";
        }
    }
}
