package app.ads.interstitial;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

import context.ElementType;

import functions.Factory;

public final class InterstitialSupplier implements Factory {
    @Override
    public final Object invoke() {
        // Every call builds a new element, never a cached one.
        return new InterstitialImpl.Element(ElementType.Key.INSTANCE);
    }
}
