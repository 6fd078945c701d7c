/*
 * Holds immutable native ad settings that are made only through Builder. Equality, hash and text
 * all cover both fields, and the ad unit is compared null-safely.
 */
package com.lorrafen.ads.nativead.config;

import java.util.Objects;

/** The native ads config as read; off with no ad unit until the config says otherwise. */
public final class NativeConfigImpl implements NativeConfig {
    private final boolean enabled;
    private final String adUnitId;

    private NativeConfigImpl(boolean enabled, String adUnitId) {
        this.enabled = enabled;
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can break symmetry.
        if (!(other instanceof NativeConfigImpl)) {
            return false;
        }
        NativeConfigImpl config = (NativeConfigImpl) other;
        return enabled == config.enabled && Objects.equals(adUnitId, config.adUnitId);
    }

    @Override
    public int hashCode() {
        // Follows equals, so equal configs hash the same, including when the ad unit is null.
        return Objects.hash(enabled, adUnitId);
    }

    @Override
    public String toString() {
        return "NativeConfig(enabled=" + enabled + ", adUnitId=" + adUnitId + ")";
    }

    public static final class Builder {
        /**
         * Fields left unset give a disabled config with a null ad unit.
         */
        private boolean enabled;
        private String adUnitId;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        /**
         * Each build copies the builder's current values, so setters called afterwards change only
         * later builds.
         */
        public NativeConfigImpl build() {
            return new NativeConfigImpl(enabled, adUnitId);
        }
    }
}
