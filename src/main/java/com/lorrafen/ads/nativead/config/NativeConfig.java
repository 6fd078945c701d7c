package com.lorrafen.ads.nativead.config;

/** The native ads section of the ads config: whether native ads run, and their ad unit. */
public interface NativeConfig {
    boolean isEnabled();

    String getAdUnitId();
}
