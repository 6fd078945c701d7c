/*
 * Carries an optional floor amount and an enabled flag, and writes the amount into an analytics
 * event under "custom_floor". Both shared constants have no amount and differ only in the flag, so
 * applying either one writes the fallback -1.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class CustomFloorData implements EventParameter {
    public final BidTimeout value;
    public final boolean isEnabled;
    public static final CustomFloorData DISABLED = new CustomFloorData(null, false);
    public static final CustomFloorData ENABLED = new CustomFloorData(null, true);

    public CustomFloorData(BidTimeout bidTimeout, boolean z) {
        this.value = bidTimeout;
        this.isEnabled = z;
    }

    @Override
    public final void applyTo(AnalyticsEventBuilder analyticsEventBuilder) {
        // With an amount, the value goes straight into the event's params Bundle as a double;
        // without one, -1 is written through withValue instead.
        BidTimeout bidTimeout = this.value;
        if (bidTimeout != null) {
            ((Bundle) analyticsEventBuilder.params).putDouble("custom_floor", bidTimeout.amount);
            return;
        }
        analyticsEventBuilder.withValue(-1, "custom_floor");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomFloorData)) {
            return false;
        }
        CustomFloorData customFloorData = (CustomFloorData) obj;
        // Two instances are equal when both the amount and the flag match; the amounts are
        // compared through their own equals.
        if (!Intrinsics.areEqual(this.value, customFloorData.value) || this.isEnabled != customFloorData.isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BidTimeout bidTimeout = this.value;
        // The amount's double hash, or 0 when there is none, is multiplied by 31 and combined with
        // the flag. Then 1237, which is Boolean.hashCode(false), is added; that term is the same
        // for every instance.
        return Boolean.hashCode(false) + LogUtils2.hashCombineBoolean((bidTimeout == null ? 0 : Double.hashCode(bidTimeout.amount)) * 31, 31, this.isEnabled);
    }

    @Override
    public final String toString() {
        // The multi-ad-unit field is always printed as false.
        return "CustomFloorData(value=" + this.value + ", isEnabled=" + this.isEnabled + ", isMultiAdUnitEnabled=false)";
    }
}
