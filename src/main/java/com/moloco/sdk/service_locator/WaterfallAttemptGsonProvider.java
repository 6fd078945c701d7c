/*
 * Kotlin Function0 whose kind picks the result. Kind 0 returns
 * ServiceLocator.SessionModule.sessionTimer(). Any other value builds a Gson that serializes
 * WaterfallNetworkAttempt through WaterfallNetworkAttemptSerializer.
 */
package com.moloco.sdk.service_locator;

import com.lorrafen.ads.controller.analytics.waterfall.WaterfallNetworkAttemptSerializer;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import waterfall.WaterfallNetworkAttempt;

public final class WaterfallAttemptGsonProvider implements Function0 {
    public final int kind;

    public WaterfallAttemptGsonProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.SessionModule.sessionTimer();
            default:
                GsonBuilder builder = new GsonBuilder();
                WaterfallNetworkAttemptSerializer serializer = new WaterfallNetworkAttemptSerializer();
                // Builder and serializer are created fresh on each invoke(), so every call returns
                // a distinct Gson. The adapter is bound to WaterfallNetworkAttempt exactly, so
                // subclasses do not use it.
                return builder.registerTypeAdapter(WaterfallNetworkAttempt.class, serializer).create();
        }
    }
}
