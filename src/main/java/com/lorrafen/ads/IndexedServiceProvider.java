/*
 * Supplies one of two objects on demand: index 0 wraps the config provider in an AdsConfigHandler,
 * and any other index calls a library factory.
 */
package com.lorrafen.ads;

public final class IndexedServiceProvider implements kotlin.jvm.functions.Function0 {

    public final int index;

    public IndexedServiceProvider(int i) {
        index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new AdsConfigHandler(config.ConfigModule.provider.get());
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n_2.a();
        }
    }
}
