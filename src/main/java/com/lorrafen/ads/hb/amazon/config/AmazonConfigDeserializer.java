/*
 * Turns a JSON object into an Amazon config, copying each of four optional keys into the builder
 * only when present. A missing key leaves that builder setting at its default.
 */
package com.lorrafen.ads.hb.amazon.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AmazonConfigDeserializer implements JsonDeserializer<AmazonConfig> {

    @Override
    public AmazonConfigImpl deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        AmazonConfigImpl.Builder configBuilder = new AmazonConfigImpl.Builder();
        if (jsonObject.has("enabled")) {
            // enabled is read as a number and only exactly 1 means true. For example, 1 gives
            // true, while 0 or 2 give false.
            configBuilder.setEnabled(jsonObject.get("enabled").getAsInt() == 1);
        }
        if (jsonObject.has("appkey")) {
            // The key and slot identifiers are copied as strings with no further checks.
            configBuilder.setAppKey(jsonObject.get("appkey").getAsString());
        }
        if (jsonObject.has("banner_slot_uuid")) {
            configBuilder.setBannerSlotUuid(jsonObject.get("banner_slot_uuid").getAsString());
        }
        if (jsonObject.has("interstitial_slot_uuid")) {
            configBuilder.setInterstitialSlotUuid(jsonObject.get("interstitial_slot_uuid").getAsString());
        }
        return configBuilder.build();
    }
}
