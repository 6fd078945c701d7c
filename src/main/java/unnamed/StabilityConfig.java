/*
 * An immutable holder of four stability settings, with value-based equals and hashCode and a
 * toString that prints every field.
 */
package unnamed;

public final class StabilityConfig {
    public final boolean anrStackTraceEnabled;
    public final boolean trackAnrInBackground;
    public final AnrKillerConfig anrKillerConfig;
    public final Object mode;

    public StabilityConfig(boolean anrStackTraceEnabled, boolean trackAnrInBackground, AnrKillerConfig anrKillerConfig, Object mode) {
        super();
        // Throws NullPointerException for a null mode; anrKillerConfig is not checked here, yet
        // equals and hashCode call its methods, so they need it to be non-null.
        mode.getClass();
        this.anrStackTraceEnabled = anrStackTraceEnabled;
        this.trackAnrInBackground = trackAnrInBackground;
        this.anrKillerConfig = anrKillerConfig;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object object) {
        block10 : {
            block9 : {
                if (this == object) break block9;
                if (!(object instanceof StabilityConfig)) break block10;
                object = (StabilityConfig)object;
                // mode is compared by reference while anrKillerConfig uses equals, so two configs
                // with equal but distinct mode objects are unequal.
                if (this.anrStackTraceEnabled != ((StabilityConfig)object).anrStackTraceEnabled || this.trackAnrInBackground != ((StabilityConfig)object).trackAnrInBackground || !this.anrKillerConfig.equals(((StabilityConfig)object).anrKillerConfig) || this.mode != ((StabilityConfig)object).mode) break block10;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order: for example, true then false gives 1231*31 + 1237 =
        // 39398, before the config and mode hashes are folded in.
        return ((Boolean.hashCode(this.anrStackTraceEnabled) * 31 + Boolean.hashCode(this.trackAnrInBackground)) * 31 + this.anrKillerConfig.hashCode()) * 31 + this.mode.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("StabilityConfig(anrStackTraceEnabled=");
        stringBuilder.append(this.anrStackTraceEnabled);
        stringBuilder.append(", trackAnrInBackground=");
        stringBuilder.append(this.trackAnrInBackground);
        stringBuilder.append(", anrKillerConfig=");
        stringBuilder.append(this.anrKillerConfig);
        stringBuilder.append(", mode=");
        stringBuilder.append(this.mode);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
