/*
 * Immutable bid settings: an enabled flag, an auction timeout in milliseconds and a minimum price,
 * with value equality and a readable toString.
 */
package unnamed;

public final class BidConfig implements BaseBidConfig {
    public final boolean enabled;
    public final long auctionTimeoutMillis;
    public final double minPrice;

    public BidConfig(boolean enabled, long auctionTimeoutMillis, double minPrice) {
        this.enabled = enabled;
        this.auctionTimeoutMillis = auctionTimeoutMillis;
        this.minPrice = minPrice;
    }

    @Override
    public final double getMinPrice() {
        return this.minPrice;
    }

    @Override
    public final long getAuctionTimeoutMillis() {
        return this.auctionTimeoutMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidConfig)) {
            return false;
        }
        BidConfig bidConfig = (BidConfig) obj;
        // minPrice is compared through BidTimeout.areEqual rather than ==, and hashCode below has
        // to stay consistent with that rule.
        return this.enabled == bidConfig.enabled && this.auctionTimeoutMillis == bidConfig.auctionTimeoutMillis && BidTimeout.areEqual(this.minPrice, bidConfig.minPrice);
    }

    @Override
    public final int hashCode() {
        int i = Boolean.hashCode(this.enabled);
        // Built from enabled's hash times 31, mixed with the timeout by MathUtil.hashStep, with
        // minPrice's hash added last.
        return Double.hashCode(this.minPrice) + MathUtil.hashStep(i * 31, 31, this.auctionTimeoutMillis);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        // The printed label is BaseBidConfigImpl, not the class name.
        return LogUtils.buildString(", minPrice=", String.valueOf(this.minPrice), new StringBuilder("BaseBidConfigImpl(isEnabled=").append(this.enabled).append(", auctionTimeoutMillis=").append(this.auctionTimeoutMillis), ")");
    }
}
