/*
 * Checks SafetyInfoAdapterV1 through Gson. Safety info is written under id, type, creative_id and
 * network, and reading that JSON back gives an equal object. Missing keys read as empty strings or
 * unknown values, and a null stays null both when reading and when writing.
 */
package com.lorrafen.ads.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.lorrafen.ads.AdNetwork;
import com.lorrafen.ads.analytics.ImpressionId;
import com.lorrafen.ads.safety.model.SafetyInfo;
import com.lorrafen.ads.safety.model.SafetyInfoAdapterV1;
import com.lorrafen.ads.safety.model.SafetyInfoImpl;

import org.junit.Test;

import unnamed.AdType;

public class SafetyInfoAdapterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(SafetyInfo.class, new SafetyInfoAdapterV1())
            .serializeNulls()
            .create();

    @Test
    public void safetyInfoIsWrittenUnderItsKeysAndReadBack() {
        // Enum values are expected in lower case in the JSON, as the assertions below show.
        SafetyInfo info = new SafetyInfoImpl(new ImpressionId("imp-7"), AdType.INTERSTITIAL, "creative-1", AdNetwork.APPLOVIN);

        JsonObject json = gson.toJsonTree(info, SafetyInfo.class).getAsJsonObject();

        assertEquals("imp-7", json.get("id").getAsString());
        assertEquals("interstitial", json.get("type").getAsString());
        assertEquals("creative-1", json.get("creative_id").getAsString());
        assertEquals("applovin", json.get("network").getAsString());
        assertEquals(info, gson.fromJson(json, SafetyInfo.class));
    }

    @Test
    public void missingKeysReadAsEmptyAndUnknownAndNullStaysNull() {
        // Only a network is given, and it is not one the adapter knows, so it reads as UNKNOWN;
        // the absent keys give an empty id, NO_AD and an empty creative id.
        SafetyInfo info = gson.fromJson("{\"network\":\"some-other-network\"}", SafetyInfo.class);

        assertEquals(new SafetyInfoImpl(new ImpressionId(""), AdType.NO_AD, "", AdNetwork.UNKNOWN), info);
        assertNull(gson.fromJson("null", SafetyInfo.class));
        assertEquals("null", gson.toJson(null, SafetyInfo.class));
    }
}
