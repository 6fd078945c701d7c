/*
 * Immutable auction settings for one ad network: a double step, an int priority and an optional
 * pound config, with value equality, hashing and a debug string over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdNetworkAuctionConfig {
    public final double step;
    public final int priority;
    public final PostBidPoundConfig poundConfig;

    /**
     * Defaults to a zero step, priority 0 and no pound config.
     */
    public AdNetworkAuctionConfig() {
        this(0.0, 0, null);
    }

    public AdNetworkAuctionConfig(double step, int priority, PostBidPoundConfigImpl poundConfig) {
        this.step = step;
        this.priority = priority;
        this.poundConfig = poundConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdNetworkAuctionConfig) {
                AdNetworkAuctionConfig config = (AdNetworkAuctionConfig) other;
                // Step goes through BidTimeout.areEqual rather than ==, priority is compared
                // exactly, and the pound config is checked only after both match, with two nulls
                // counting as equal.
                if (BidTimeout.areEqual(this.step, config.step) && this.priority == config.priority) {
                    return Intrinsics.areEqual(this.poundConfig, config.poundConfig);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = StringFormatter.combineHashInt(this.priority, Double.hashCode(this.step) * 31, 31);
        PostBidPoundConfig poundConfig = this.poundConfig;
        // A null pound config adds 0 to the hash.
        return hash + (poundConfig == null ? 0 : poundConfig.hashCode());
    }

    @Override
    public final String toString() {
        String stepStr = String.valueOf(this.step);
        return LogUtils2.beginToString("AdNetworkAuctionConfigImpl(step=", this.priority, stepStr, ", priority=", ", poundConfig=").append(this.poundConfig).append(")").toString();
    }
}
