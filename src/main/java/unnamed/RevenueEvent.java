/*
 * Describes one ad revenue event with its type, name, data bundle, amount and currency, plus
 * optional network, ad unit, placement and mediation tags. Each event is stamped with its creation
 * time. Equality and hashing cover every field except the timestamp, so two events built at
 * different moments with the same values compare equal. The event is never flagged as immediate or
 * as a system event.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class RevenueEvent implements TrackableEvent {
    public final RevenueEventType type;
    public final String name;
    public final Bundle data;
    public final double revenue;
    public final String currency;
    public final String network;
    public final String adUnitId;
    public final String placement;
    public final String adjustMediation;
    public final long timestamp;

    public RevenueEvent(RevenueEventType type, String name, Bundle data, double revenue, String currency, String network, String adUnitId, String placement, String adjustMediation) {
        this.type = type;
        this.name = name;
        this.data = data;
        this.revenue = revenue;
        this.currency = currency;
        this.network = network;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.adjustMediation = adjustMediation;
        // Read from the wall clock once, at construction, and left out of equals and hashCode.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final boolean isImmediate() {
        return false;
    }

    @Override
    public final boolean isSystemEvent() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevenueEvent)) {
            return false;
        }
        RevenueEvent other = (RevenueEvent) obj;
        // name, data and currency are dereferenced directly, so they must not be null here, while
        // the last four fields may be null. Revenue is compared with Double.compare, so NaN equals
        // NaN, but 0.0 and -0.0 differ.
        return this.type == other.type
                && this.name.equals(other.name)
                && this.data.equals(other.data)
                && Double.compare(this.revenue, other.revenue) == 0
                && this.currency.equals(other.currency)
                && Intrinsics.areEqual(this.network, other.network)
                && Intrinsics.areEqual(this.adUnitId, other.adUnitId)
                && Intrinsics.areEqual(this.placement, other.placement)
                && Intrinsics.areEqual(this.adjustMediation, other.adjustMediation);
    }

    @Override
    public final Bundle getData() {
        return this.data;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as the running hash times 31 plus that field's hash, in the same
        // order as equals; null optional fields add 0.
        int hash = StringFormatter.hashCombine(this.type.hashCode() * 31, 31, this.name);
        int hash2 = StringFormatter.hashCombine(StringFormatter.hashCombine(StringFormatter.hashCombineDouble((this.data.hashCode() + hash) * 31, 31, this.revenue), 31, this.currency), 31, this.network);
        String adUnitId = this.adUnitId;
        int hash3 = (hash2 + (adUnitId == null ? 0 : adUnitId.hashCode())) * 31;
        String placement = this.placement;
        int hash4 = (hash3 + (placement == null ? 0 : placement.hashCode())) * 31;
        String adjustMediation = this.adjustMediation;
        return hash4 + (adjustMediation != null ? adjustMediation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels itself RevenueEventImpl and leaves out the timestamp.
        StringBuilder sb = new StringBuilder("RevenueEventImpl(type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", revenue=");
        sb.append(this.revenue);
        MathUtil.appendFields(sb, ", currency=", this.currency, ", network=", this.network);
        MathUtil.appendFields(sb, ", adUnitId=", this.adUnitId, ", placement=", this.placement);
        return LogUtils.appendLast(", adjustMediation=", this.adjustMediation, sb, ")");
    }
}
