/*
 * An immutable value record of floor settings: an enabled flag, a cycle mode, lists of floor CPMs
 * and delays in milliseconds, and a fallback flag. `equals`, `hashCode` and `toString` all cover
 * the same five fields, so two configs with equal lists and flags are equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class FloorConfig {
    public final boolean isEnabled;
    public final PriorityOrder cycleMode;
    public final List floorsCpm;
    public final List delayTimeMillis;
    public final boolean isFallbackEnabled;

    public FloorConfig(
            boolean isEnabled,
            PriorityOrder cycleMode,
            List floorsCpm,
            List delayTimeMillis,
            boolean isFallbackEnabled
    ) {
        // A null cycle mode throws NullPointerException here. The lists are not checked, but
        // `equals`, `hashCode` and `toString` dereference them.
        cycleMode.getClass();

        this.isEnabled = isEnabled;
        this.cycleMode = cycleMode;
        this.floorsCpm = floorsCpm;
        this.delayTimeMillis = delayTimeMillis;
        this.isFallbackEnabled = isFallbackEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FloorConfig == false) return false;

        FloorConfig config = (FloorConfig) other;
        if (this.isEnabled != config.isEnabled) return false;
        // The cycle mode is compared by reference, not with `equals`.
        if (this.cycleMode != config.cycleMode) return false;
        if (this.floorsCpm.equals(config.floorsCpm) == false) return false;
        if (this.delayTimeMillis.equals(config.delayTimeMillis) == false) return false;
        if (this.isFallbackEnabled != config.isFallbackEnabled) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isEnabled) * 31;

        // The fields are folded in the same order that `equals` checks them, starting from
        // `isEnabled` times 31. The fallback flag's hash is added last without a further multiply.
        int combined = LogUtils2.mixHash(LogUtils2.mixHash((cycleMode.hashCode() + result) * 31, 31, floorsCpm), 31, delayTimeMillis);

        return Boolean.hashCode(this.isFallbackEnabled) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder();

        // The printed name is this literal prefix, not the class name, so searches through log
        // output need to use it.
        String prefix = "ConfigFloorConfigImpl(isEnabled=";
        m.append(prefix);
        m.append(this.isEnabled);
        m.append(", cycleMode=");
        m.append(this.cycleMode);
        m.append(", floorsCpm=");
        BuilderAppends.appendValues(m, this.floorsCpm, ", delayTimeMillis=", this.delayTimeMillis, ", isFallbackEnabled=");

        return LogUtils.finishWith(m, isFallbackEnabled, ")");
    }
}
