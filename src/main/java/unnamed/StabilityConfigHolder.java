/*
 * Value wrapper around a CrashlyticsConfig: equality is delegated to the config, and the hash
 * comes only from its enabled flag.
 */
package unnamed;

public final class StabilityConfigHolder {
    public final CrashlyticsConfig crashlyticsConfig;

    public StabilityConfigHolder(CrashlyticsConfig crashlyticsConfig) {
        this.crashlyticsConfig = crashlyticsConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StabilityConfigHolder)) return false;
        return this.crashlyticsConfig.equals(((StabilityConfigHolder) other).crashlyticsConfig);
    }

    @Override
    public final int hashCode() {
        // Only the enabled flag feeds the hash, so configs differing elsewhere collide. A null
        // config makes both this and equals throw.
        return Boolean.hashCode(this.crashlyticsConfig.enabled);
    }

    @Override
    public final String toString() {
        return "StabilityConfigImpl(crashlyticsConfig=" + this.crashlyticsConfig + ")";
    }
}
