/*
 * Defines a single-instance impression event whose four names are fixed at construction and handed
 * to ImpressionEvent.
 */
package unnamed;

public final class BannerImpression extends ImpressionEvent {
    public static final BannerImpression BANNER_IMPRESSION = new BannerImpression("ban_imp", "m_ban_imp_all", "m_ban_imp", "m_ban_imp_ns");

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends on type alone, so any two BannerImpression objects are equal whatever
        // names they were built with, which fits the constant hash code below.
        return o instanceof BannerImpression;
    }

    @Override
    public int hashCode() {
        return -1438982351;
    }

    @Override
    public String toString() {
        return "BannerImpression";
    }

    public BannerImpression(Object impressionName, Object totalName, Object impressionRevName, Object tierSuffix) {
        super(impressionName, totalName, impressionRevName, tierSuffix);
    }
}
