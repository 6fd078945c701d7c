/*
 * Kotlin Function0 whose kind picks the result. Kind 0 returns
 * ServiceLocator.SessionModule.sessionRepository(), and any other value builds a new
 * FakeAgeSignalsManager on each call.
 */
package com.moloco.sdk.service_locator;

import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;

import kotlin.jvm.functions.Function0;

public final class AgeSignalsManagerProvider implements Function0 {
    public final int kind;

    public AgeSignalsManagerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.SessionModule.sessionRepository();
            default:
                return new FakeAgeSignalsManager();
        }
    }
}
