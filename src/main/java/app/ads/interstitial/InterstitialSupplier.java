/*
 * Acts as a Kotlin no-argument factory that builds a new InterstitialImpl.Element, keyed by the
 * ElementType.Key singleton, on each invoke call.
 */
package app.ads.interstitial;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

import context.ElementType;

import kotlin.jvm.functions.Function0;

public final class InterstitialSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new InterstitialImpl.Element(ElementType.Key.INSTANCE);
    }
}
