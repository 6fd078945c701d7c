/*
 * Immutable settings record for interstitial ads. It holds enable and connectivity flags, a retry
 * strategy, a placement set, delays, wait flags, a thread count cap and several nested
 * configuration objects. Its only behavior is value equality, hashing and a toString, which each
 * cover all sixteen fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialConfigImpl implements InterstitialConfig {
    public final boolean isEnabled;
    public final boolean showWithoutConnection;
    /**
     * A raw ArrayList compared with List.equals, so element order matters for equality and
     * hashing.
     */
    public final ArrayList retryStrategy;
    /**
     * A raw Set compared with Set.equals, so element order does not matter.
     */
    public final Set placements;
    public final MultiPlacementConfig multiPlacementConfig;
    /**
     * Compared with == and folded into the hash through LongHashHelper.mix.
     */
    public final long delay;
    public final boolean shouldWaitPostBid;
    public final boolean shouldWaitMediator;
    public final GameDataConfig gameDataConfig;
    public final CrossPromoConfig crossPromoConfig;
    public final PreBidConfig preBidConfig;
    public final MediatorConfig mediatorConfig;
    public final PostBidConfig postBidConfig;
    public final Integer threadCountLimit;
    /**
     * Compared by reference in equals, unlike the other nested configs.
     */
    public final ForceCloseConfig forceCloseConfig;
    public final int firstInitDelaySec;

    public InterstitialConfigImpl(boolean isEnabled, boolean showWithoutConnection, @NotNull ArrayList retryStrategy, @NotNull Set placements, @NotNull MultiPlacementConfig multiPlacementConfig, long delay, boolean shouldWaitPostBid, boolean shouldWaitMediator, @NotNull GameDataConfig gameDataConfig, @NotNull CrossPromoConfig crossPromoConfig, @NotNull PreBidConfig preBidConfig, @NotNull MediatorConfig mediatorConfig, @NotNull PostBidConfig postBidConfig, @Nullable Integer threadCountLimit, @NotNull ForceCloseConfig forceCloseConfig, int firstInitDelaySec) {
        this.isEnabled = isEnabled;
        this.showWithoutConnection = showWithoutConnection;
        this.retryStrategy = retryStrategy;
        this.placements = placements;
        this.multiPlacementConfig = multiPlacementConfig;
        this.delay = delay;
        this.shouldWaitPostBid = shouldWaitPostBid;
        this.shouldWaitMediator = shouldWaitMediator;
        this.gameDataConfig = gameDataConfig;
        this.crossPromoConfig = crossPromoConfig;
        this.preBidConfig = preBidConfig;
        this.mediatorConfig = mediatorConfig;
        this.postBidConfig = postBidConfig;
        this.threadCountLimit = threadCountLimit;
        this.forceCloseConfig = forceCloseConfig;
        this.firstInitDelaySec = firstInitDelaySec;
    }

    /**
     * Compares primitives with == and the list, set and most nested configs with equals.
     * crossPromoConfig and threadCountLimit go through ObjectEquality.areEqual, and
     * forceCloseConfig is compared by reference. The && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InterstitialConfigImpl)) return false;
        final InterstitialConfigImpl that = (InterstitialConfigImpl) o;
        return this.isEnabled == that.isEnabled
                && this.showWithoutConnection == that.showWithoutConnection
                && this.retryStrategy.equals(that.retryStrategy)
                && this.placements.equals(that.placements)
                && this.multiPlacementConfig.equals(that.multiPlacementConfig)
                && this.delay == that.delay
                && this.shouldWaitPostBid == that.shouldWaitPostBid
                && this.shouldWaitMediator == that.shouldWaitMediator
                && this.gameDataConfig.equals(that.gameDataConfig)
                && ObjectEquality.areEqual(this.crossPromoConfig, that.crossPromoConfig)
                && this.preBidConfig.equals(that.preBidConfig)
                && this.mediatorConfig.equals(that.mediatorConfig)
                && this.postBidConfig.equals(that.postBidConfig)
                && ObjectEquality.areEqual(this.threadCountLimit, that.threadCountLimit)
                && this.forceCloseConfig == that.forceCloseConfig
                && this.firstInitDelaySec == that.firstInitDelaySec;
    }

    /**
     * A multiply-by-31 chain in field order: each step adds the next field's hash and multiplies
     * by 31. The helper calls take the running value, the multiplier 31 and the next boolean or
     * long. firstInitDelaySec is added last without a multiply. Reordering these steps changes
     * every hash value.
     */
    @Override
    public final int hashCode() {
        int hash = BooleanHashHelper.mix(Boolean.hashCode(this.isEnabled) * 31, 31, this.showWithoutConnection);
        hash = (this.retryStrategy.hashCode() + hash) * 31;
        hash = (this.placements.hashCode() + hash) * 31;
        // Folds four fields in one expression, innermost first: multiPlacementConfig, then delay,
        // then shouldWaitPostBid, then shouldWaitMediator.
        hash = BooleanHashHelper.mix(BooleanHashHelper.mix(LongHashHelper.mix((this.multiPlacementConfig.hashCode() + hash) * 31, 31, this.delay), 31, this.shouldWaitPostBid), 31, this.shouldWaitMediator);
        hash = (this.gameDataConfig.hashCode() + hash) * 31;
        hash = (this.crossPromoConfig.hashCode() + hash) * 31;
        hash = (this.preBidConfig.hashCode() + hash) * 31;
        hash = (this.mediatorConfig.hashCode() + hash) * 31;
        hash = (this.postBidConfig.hashCode() + hash) * 31;
        Integer threadCountLimit = this.threadCountLimit;
        hash = (hash + (threadCountLimit == null ? 0 : threadCountLimit.hashCode())) * 31;
        hash = (this.forceCloseConfig.hashCode() + hash) * 31;
        return Integer.hashCode(this.firstInitDelaySec) + hash;
    }

    @NotNull
    @Override
    public final String toString() {
        // Fields print in declaration order, with each nested config shown through its own
        // toString.
        return "InterstitialConfigImpl(isEnabled=" + this.isEnabled + ", showWithoutConnection=" + this.showWithoutConnection + ", retryStrategy=" + this.retryStrategy + ", placements=" + this.placements + ", multiPlacementConfig=" + this.multiPlacementConfig + ", delay=" + this.delay + ", shouldWaitPostBid=" + this.shouldWaitPostBid + ", shouldWaitMediator=" + this.shouldWaitMediator + ", gameDataConfig=" + this.gameDataConfig + ", crossPromoConfig=" + this.crossPromoConfig + ", preBidConfig=" + this.preBidConfig + ", mediatorConfig=" + this.mediatorConfig + ", postBidConfig=" + this.postBidConfig + ", threadCountLimit=" + this.threadCountLimit + ", forceCloseConfig=" + this.forceCloseConfig + ", firstInitDelaySec=" + this.firstInitDelaySec + ")";
    }
}
