/*
 * Single descriptor for the last banner revenue impression event, which passes an event name and
 * two metric keys to ImpressionEvent. Equality depends only on the class, so any two
 * BannerRevenueLast objects are equal, and hashCode returns a constant to stay consistent with
 * that.
 */
package unnamed;

public final class BannerRevenueLast extends ImpressionEvent {
    public static final BannerRevenueLast BANNER_REVENUE_LAST = new BannerRevenueLast("ban_rev_last", null, "m_ban_rev_l", "m_ban_rev_l_ns");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BannerRevenueLast)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 1220162730;
    }

    @Override
    public final String toString() {
        return "BannerRevenueLast";
    }

    public BannerRevenueLast(Object o, Object o1, Object o2, Object o3) {
        super(o, o1, o2, o3);
    }
}
