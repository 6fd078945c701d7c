/*
 * Pairs a list of ranges with a VendorStatus default action and gives the pair value equality,
 * hashing and a readable string; DEFAULT uses ListDefaults.VALUE with BASIC.
 */
package unnamed;

import java.util.List;

public final class AGateRange {
    public static final AGateRange DEFAULT = new AGateRange(ListDefaults.VALUE, VendorStatus.BASIC);
    public final VendorStatus defaultAction;
    public final List ranges;

    public AGateRange(List ranges, VendorStatus defaultAction) {
        this.ranges = ranges;
        this.defaultAction = defaultAction;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AGateRange)) return false;
        AGateRange aGateRange = (AGateRange) object;
        // defaultAction is compared by identity, so equal actions must be the same instance.
        return ranges.equals(aGateRange.ranges) && defaultAction == aGateRange.defaultAction;
    }

    public int hashCode() {
        // Neither field may be null, since both are dereferenced here.
        int iHashCode = ranges.hashCode() * 31;
        return defaultAction.hashCode() + iHashCode;
    }

    public String toString() {
        VendorStatus vendorStatus = defaultAction;
        return "AGateRange(ranges=" + ranges + ", defaultAction=" + vendorStatus + ")";
    }
}
