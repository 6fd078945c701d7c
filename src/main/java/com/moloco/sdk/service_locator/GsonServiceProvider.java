/*
 * Kotlin Function0 whose kind picks the result. Kind 0 returns
 * ServiceLocator.PersistenceModule.preferences(), and any other value returns a new
 * default-configured Gson on every call.
 */
package com.moloco.sdk.service_locator;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonServiceProvider implements Function0 {
    public final int kind;

    public GsonServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.PersistenceModule.preferences();
            default:
                return new Gson();
        }
    }
}
