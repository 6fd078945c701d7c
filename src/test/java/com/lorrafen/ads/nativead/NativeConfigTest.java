/*
 * Reads NativeConfig through Gson with NativeConfigDeserializerV1 and compares the result with
 * builder-made configs. A "native" value of 1 enables native ads and "native_adunit" sets the ad
 * unit, while absent keys leave the builder's defaults.
 */
package com.lorrafen.ads.nativead;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrafen.ads.nativead.config.NativeConfig;
import com.lorrafen.ads.nativead.config.NativeConfigDeserializerV1;
import com.lorrafen.ads.nativead.config.NativeConfigImpl;

import org.junit.Test;

public class NativeConfigTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(NativeConfig.class, new NativeConfigDeserializerV1())
            .create();

    @Test
    public void onlyNativeOneEnablesAndMissingKeysKeepTheDefaults() {
        assertEquals(new NativeConfigImpl.Builder().setEnabled(true).setAdUnitId("unit-1").build(),
                gson.fromJson("{\"native\":1,\"native_adunit\":\"unit-1\"}", NativeConfig.class));
        // A "native" value of 2 reads as disabled.
        assertEquals(new NativeConfigImpl.Builder().setEnabled(false).build(),
                gson.fromJson("{\"native\":2}", NativeConfig.class));
        // An empty object equals a builder with nothing set, so every default comes from the
        // builder.
        assertEquals(new NativeConfigImpl.Builder().build(), gson.fromJson("{}", NativeConfig.class));
    }
}
