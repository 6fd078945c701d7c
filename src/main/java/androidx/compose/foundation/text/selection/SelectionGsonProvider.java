/*
 * Zero-argument supplier: kind 0 returns TextSelectionColorsKt.a(), and any other kind builds a
 * fresh Gson instance on every call.
 */
package androidx.compose.foundation.text.selection;

import com.lorrafen.ads.controller.analytics.attempt.data.serializer.AdProviderDataSerializer;
import com.google.gson.GsonBuilder;

import attempt.AdProviderData;

import kotlin.jvm.functions.Function0;

public final class SelectionGsonProvider implements Function0 {
    public final int kind;

    public SelectionGsonProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextSelectionColorsKt.a();
            default:
                // Registers AdProviderDataSerializer for AdProviderData, so Gson routes values of
                // that type through the custom serializer.
                return new GsonBuilder().registerTypeAdapter(AdProviderData.class, new AdProviderDataSerializer()).create();
        }
    }
}
