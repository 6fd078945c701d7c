/*
 * Immutable value holding banner post-bid auction settings, exposed through the PlaybackState
 * interface. Several interface getters report post-bid fields under other names, so callers
 * reading that interface get the adaptive and precache settings through them. Reuse is fixed off.
 * equals, hashCode and toString cover every field, so two configs built from the same arguments
 * compare equal and can serve as map keys.
 */
package unnamed;

import java.util.SortedMap;

public final class BannerPostBidConfigImpl implements PlaybackState {
    public final boolean enabled;
    public final long auctionTimeoutMillis;
    public final double minPrice;
    public final double priceFloorStep;
    /**
     * Must be non-null: equals and hashCode call methods on it directly.
     */
    public final SortedMap priceFloorPercent;
    /**
     * Must be non-null for the same reason as priceFloorPercent.
     */
    public final PoundConfig poundConfig;
    public final boolean poundMediatorSupported;
    public final boolean adaptive;
    public final boolean precacheEnabled;
    public final long precacheTimeMillis;
    public final double precachePriceMultiplier;

    public BannerPostBidConfigImpl(boolean enabled, long auctionTimeoutMillis, double minPrice, double priceFloorStep, SortedMap priceFloorPercent, PoundConfig poundConfig, boolean poundMediatorSupported, boolean adaptive, boolean precacheEnabled, long precacheTimeMillis, double precachePriceMultiplier) {
        this.enabled = enabled;
        this.auctionTimeoutMillis = auctionTimeoutMillis;
        this.minPrice = minPrice;
        this.priceFloorStep = priceFloorStep;
        this.priceFloorPercent = priceFloorPercent;
        this.poundConfig = poundConfig;
        this.poundMediatorSupported = poundMediatorSupported;
        this.adaptive = adaptive;
        this.precacheEnabled = precacheEnabled;
        this.precacheTimeMillis = precacheTimeMillis;
        this.precachePriceMultiplier = precachePriceMultiplier;
    }

    @Override
    public final double getMinPrice() {
        return this.minPrice;
    }

    /**
     * Through this interface method, callers receive the adaptive flag.
     */
    @Override
    public final boolean isVisible() {
        return this.adaptive;
    }

    @Override
    public final long getAuctionTimeoutMillis() {
        return this.auctionTimeoutMillis;
    }

    @Override
    public final PoundConfig getPoundConfig() {
        return this.poundConfig;
    }

    /**
     * Constant false, with no backing field; toString prints the same fixed value.
     */
    @Override
    public final boolean isReuseEnabled() {
        return false;
    }

    /**
     * Through this interface method, callers receive the precacheEnabled flag.
     */
    @Override
    public final boolean isLoaded() {
        return this.precacheEnabled;
    }

    @Override
    public final boolean isPoundMediatorSupported() {
        return this.poundMediatorSupported;
    }

    /**
     * Through this interface method, callers receive precachePriceMultiplier.
     */
    @Override
    public final double getVolume() {
        return this.precachePriceMultiplier;
    }

    /**
     * Through this interface method, callers receive precacheTimeMillis.
     */
    @Override
    public final long getDurationMs() {
        return this.precacheTimeMillis;
    }

    @Override
    public final SortedMap getPriceFloorPercent() {
        return this.priceFloorPercent;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerPostBidConfigImpl)) {
            return false;
        }
        BannerPostBidConfigImpl bannerPostBidConfigImpl = (BannerPostBidConfigImpl) obj;
        // minPrice and priceFloorStep go through FloorPrice.equal, while precachePriceMultiplier
        // uses Double.compare, which treats NaN as equal to NaN and 0.0 as different from -0.0.
        // priceFloorStep takes part here even though no getter exposes it.
        return this.enabled == bannerPostBidConfigImpl.enabled && this.auctionTimeoutMillis == bannerPostBidConfigImpl.auctionTimeoutMillis && FloorPrice.equal(this.minPrice, bannerPostBidConfigImpl.minPrice) && FloorPrice.equal(this.priceFloorStep, bannerPostBidConfigImpl.priceFloorStep) && this.priceFloorPercent.equals(bannerPostBidConfigImpl.priceFloorPercent) && this.poundConfig.equals(bannerPostBidConfigImpl.poundConfig) && this.poundMediatorSupported == bannerPostBidConfigImpl.poundMediatorSupported && this.adaptive == bannerPostBidConfigImpl.adaptive && this.precacheEnabled == bannerPostBidConfigImpl.precacheEnabled && this.precacheTimeMillis == bannerPostBidConfigImpl.precacheTimeMillis && Double.compare(this.precachePriceMultiplier, bannerPostBidConfigImpl.precachePriceMultiplier) == 0;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order, multiplying by 31 at each step. A constant false
        // is folded in right after enabled, in the slot where toString reports
        // isReuseEnabled=false.
        int hashCode = MathUtil.hashCombineDouble(MathUtil.hashCombineDouble(HashHelpers.combineLong(LogUtils2.hashCombineBoolean(Boolean.hashCode(this.enabled) * 31, 31, false), 31, this.auctionTimeoutMillis), 31, this.minPrice), 31, this.priceFloorStep);
        // The two object fields are added before the next multiply, so their own hashCode must
        // agree with their equals.
        int withPriceFloor = (this.priceFloorPercent.hashCode() + hashCode) * 31;
        int withPrecache = HashHelpers.combineLong(LogUtils2.hashCombineBoolean(LogUtils2.hashCombineBoolean(LogUtils2.hashCombineBoolean((this.poundConfig.hashCode() + withPriceFloor) * 31, 31, this.poundMediatorSupported), 31, this.adaptive), 31, this.precacheEnabled), 31, this.precacheTimeMillis);
        // The last field is added without a further multiply, ending the chain.
        return Double.hashCode(this.precachePriceMultiplier) + withPrecache;
    }

    @Override
    public final String toString() {
        return "BannerPostBidConfigImpl(isEnabled=" + this.enabled + ", isReuseEnabled=false, auctionTimeoutMillis=" + this.auctionTimeoutMillis + ", minPrice=" + this.minPrice + ", priceFloorStep=" + this.priceFloorStep + ", priceFloorPercent=" + this.priceFloorPercent + ", poundConfig=" + this.poundConfig + ", isPoundMediatorSupported=" + this.poundMediatorSupported + ", isAdaptive=" + this.adaptive + ", precacheEnabled=" + this.precacheEnabled + ", precacheTimeMillis=" + this.precacheTimeMillis + ", precachePriceMultiplier=" + this.precachePriceMultiplier + ")";
    }
}
