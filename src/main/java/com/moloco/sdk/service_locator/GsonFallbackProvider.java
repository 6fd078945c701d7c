/*
 * Three-way Kotlin Function0 chosen by kind. Kind 0 returns
 * ServiceLocator.NetworkModule.httpClient(), kind 1 returns mh_2.c(), and any other value returns
 * a new default Gson on each call.
 */
package com.moloco.sdk.service_locator;

import com.google.gson.Gson;
import com.inmobi.media.mh_2;

import kotlin.jvm.functions.Function0;

public final class GsonFallbackProvider implements Function0 {
    public final int kind;

    public GsonFallbackProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.NetworkModule.httpClient();
            case 1:
                return mh_2.c();
            default:
                return new Gson();
        }
    }
}
