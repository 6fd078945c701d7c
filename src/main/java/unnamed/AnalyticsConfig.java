/*
 * Value holder that pairs an impression count with a set of network entries, and compares and
 * hashes instances by both fields.
 */
package unnamed;

import java.util.Set;

public final class AnalyticsConfig {
    public final int adsValueNImpressionCount;
    public final Set initStatisticsNetworks;

    public AnalyticsConfig(int adsValueNImpressionCount, Set initStatisticsNetworks) {
        this.adsValueNImpressionCount = adsValueNImpressionCount;
        this.initStatisticsNetworks = initStatisticsNetworks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsConfig)) {
            return false;
        }
        AnalyticsConfig analyticsConfig = (AnalyticsConfig) obj;
        // Set equality compares elements only, not the set's class or iteration order.
        if (this.adsValueNImpressionCount != analyticsConfig.adsValueNImpressionCount || !this.initStatisticsNetworks.equals(analyticsConfig.initStatisticsNetworks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the count's hash to the set's hash; for count 2 and an empty set that is
        // 62 + 0 = 62, and equal objects always give equal hashes.
        return this.initStatisticsNetworks.hashCode() + (Integer.hashCode(this.adsValueNImpressionCount) * 31);
    }

    @Override
    public final String toString() {
        return "AnalyticsConfigImpl(adsValueNImpressionCount=" + this.adsValueNImpressionCount + ", initStatisticsNetworks=" + this.initStatisticsNetworks + ")";
    }
}
