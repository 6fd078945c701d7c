/*
 * Kotlin Function0 whose kind picks the result. Kind 0 returns
 * ServiceLocator.PersistenceModule.database(). Any other value builds a Gson that serializes
 * ControllerAttemptData through ControllerAttemptDataSerializer.
 */
package com.moloco.sdk.service_locator;

import com.lorrafen.ads.controller.analytics.attempt.data.serializer.ControllerAttemptDataSerializer;
import com.google.gson.GsonBuilder;

import attempt.ControllerAttemptData;
import kotlin.jvm.functions.Function0;

public final class ControllerAttemptGsonProvider implements Function0 {
    public final int kind;

    public ControllerAttemptGsonProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.PersistenceModule.database();
            default:
                GsonBuilder builder = new GsonBuilder();
                ControllerAttemptDataSerializer serializer = new ControllerAttemptDataSerializer();
                // A new builder and serializer are made on every invoke(), so repeated calls give
                // separate Gson instances. registerTypeAdapter binds the serializer to
                // ControllerAttemptData exactly, not to subclasses of it.
                return builder.registerTypeAdapter(ControllerAttemptData.class, serializer).create();
        }
    }
}
