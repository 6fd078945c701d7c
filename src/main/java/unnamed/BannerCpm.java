/*
 * Singleton impression event for banner CPM, built from its name, a null format and two metric
 * keys. Equality is by type alone, so any two BannerCpm instances compare equal and share one
 * fixed hash code.
 */
package unnamed;

public final class BannerCpm extends ImpressionEvent {
    public static final BannerCpm INSTANCE = new BannerCpm("ban_cpm", null, "m_ban_cpm", "m_ban_cpm_ns");

    @Override
    public final boolean equals(Object object) {
        return this == object 
        || ((object instanceof BannerCpm) 
        && true);
    }

    @Override
    public final int hashCode() {
        return 2091004280;
    }

    @Override
    public final String toString() {
        return "BannerCpm";
    }

    public BannerCpm(Object name, Object format, Object metricKey, Object metricKeyNs) {
        super(name, format, metricKey, metricKeyNs);
    }
}
