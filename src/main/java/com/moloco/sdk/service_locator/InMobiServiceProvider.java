/*
 * Kotlin Function0 whose kind picks the result. Kind 0 returns
 * ServiceLocator.NetworkModule.connectivityMonitor(), and any other value returns whatever
 * mj_2.a() yields, called again on each invoke().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.mj_2;

import kotlin.jvm.functions.Function0;

public final class InMobiServiceProvider implements Function0 {
    public final int kind;

    public InMobiServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceLocator.NetworkModule.connectivityMonitor();
            default:
                return mj_2.a();
        }
    }
}
