/*
 * Immutable configuration for one ad network wrapper: a section name, an enabled flag, an asset
 * key, and six bid configs that cover banner, interstitial and rewarded formats for pre-bid and
 * post-bid sources. isEnabledFor picks one bid config from the source type and ad context and
 * returns its enabled flag, and the network reported is always AdNetworkType.OGURY. equals,
 * hashCode and toString cover all nine fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OguryConfigImpl implements AdWrapperConfig {
    public final OguryBidConfigImpl preBidBanner;
    public final OguryBidConfigImpl preBidInterstitial;
    public final OguryBidConfigImpl preBidRewarded;
    public final OguryBidConfigImpl postBidBanner;
    public final OguryBidConfigImpl postBidInterstitial;
    public final OguryBidConfigImpl postBidRewarded;
    public final String section;
    public final boolean enabled;
    public final String assetKey;

    public OguryConfigImpl(String section, boolean enabled, String assetKey, OguryBidConfigImpl preBidBanner, OguryBidConfigImpl preBidInterstitial, OguryBidConfigImpl preBidRewarded, OguryBidConfigImpl postBidBanner, OguryBidConfigImpl postBidInterstitial, OguryBidConfigImpl postBidRewarded) {
        // Only section is null-checked; assetKey may be null, and the six bid configs are
        // dereferenced later by equals, hashCode and isEnabledFor.
        section.getClass();
        this.section = section;
        this.enabled = enabled;
        this.assetKey = assetKey;
        this.preBidBanner = preBidBanner;
        this.preBidInterstitial = preBidInterstitial;
        this.preBidRewarded = preBidRewarded;
        this.postBidBanner = postBidBanner;
        this.postBidInterstitial = postBidInterstitial;
        this.postBidRewarded = postBidRewarded;
    }

    @Override // unnamed.AdWrapperConfig
    public final AdNetwork getNetwork() {
        return AdNetworkType.OGURY;
    }

    @Override // unnamed.AdWrapperConfig
    public final boolean isEnabledFor(AdContext adContext, AdSourceType adSourceType) {
        // adSourceType is null-checked here, and a null adContext fails when ordinal() is called.
        adSourceType.getClass();
        // Source mapping 1 selects the post-bid configs and 2 the pre-bid ones, and any other
        // source yields false; within either group, context mapping 1, 2 and 3 select banner,
        // interstitial and rewarded. The top-level enabled flag is not consulted here.
        switch (OguryConfigWhenMappings.$EnumSwitchMapping$1[adSourceType.ordinal()]) {
            case 1:
                switch (OguryConfigWhenMappings.$EnumSwitchMapping$0[adContext.ordinal()]) {
                    case 1:
                        return this.postBidBanner.enabled;
                    case 2:
                        return this.postBidInterstitial.enabled;
                    case 3:
                        return this.postBidRewarded.enabled;
                    // An unmapped ad context calls io.bidmachine.g.a() and then reports false.
                    default:
                        io.bidmachine.g.a();
                        return false;
                }
            case 2:
                switch (OguryConfigWhenMappings.$EnumSwitchMapping$0[adContext.ordinal()]) {
                    case 1:
                        return this.preBidBanner.enabled;
                    case 2:
                        return this.preBidInterstitial.enabled;
                    case 3:
                        return this.preBidRewarded.enabled;
                    default:
                        io.bidmachine.g.a();
                        return false;
                }
            default:
                return false;
        }
    }

    @Override // unnamed.AdWrapperConfig
    public final String getSection() {
        return this.section;
    }

    @Override // unnamed.AdWrapperConfig
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int hashCode() {
        // Starts from section's hash times 31, then folds in enabled and assetKey through the two
        // helpers.
        int hash = StringFormatter.hashCombineString(LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled), 31, this.assetKey);
        // Each bid config's hash is added to the running value and the sum is multiplied by 31, in
        // order from preBidBanner through postBidInterstitial; postBidRewarded is added last with
        // no final multiply, and int overflow simply wraps.
        return this.postBidRewarded.hashCode() + ((this.postBidInterstitial.hashCode() + ((this.postBidBanner.hashCode() + ((this.preBidRewarded.hashCode() + ((this.preBidInterstitial.hashCode() + ((this.preBidBanner.hashCode() + hash) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        // The same instance gives true at once; anything that is not an OguryConfigImpl, including
        // null, gives false.
        if (this != obj) {
            if (obj instanceof OguryConfigImpl) {
                OguryConfigImpl oguryConfigImpl = (OguryConfigImpl) obj;
                // Section and assetKey are compared through Intrinsics, and the other fields
                // through their own equals.
                if (Intrinsics.areEqual(this.section, oguryConfigImpl.section)) {
                    // All nine fields must match, and the comparisons stop at the first
                    // difference.
                    if (this.enabled == oguryConfigImpl.enabled && Intrinsics.areEqual(this.assetKey, oguryConfigImpl.assetKey) && this.preBidBanner.equals(oguryConfigImpl.preBidBanner) && this.preBidInterstitial.equals(oguryConfigImpl.preBidInterstitial) && this.preBidRewarded.equals(oguryConfigImpl.preBidRewarded) && this.postBidBanner.equals(oguryConfigImpl.postBidBanner) && this.postBidInterstitial.equals(oguryConfigImpl.postBidInterstitial) && this.postBidRewarded.equals(oguryConfigImpl.postBidRewarded)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final String toString() {
        String section = this.section;
        boolean enabled = this.enabled;
        String assetKey = this.assetKey;
        OguryBidConfigImpl preBidBanner = this.preBidBanner;
        OguryBidConfigImpl preBidInterstitial = this.preBidInterstitial;
        OguryBidConfigImpl preBidRewarded = this.preBidRewarded;
        OguryBidConfigImpl postBidBanner = this.postBidBanner;
        OguryBidConfigImpl postBidInterstitial = this.postBidInterstitial;
        OguryBidConfigImpl postBidRewarded = this.postBidRewarded;
        // The output reads OguryConfigImpl(section=..., isEnabled=..., assetKey=...,
        // preBidBannerConfig=..., ...), with each bid config printed through its own toString.
        StringBuilder sb = new StringBuilder("OguryConfigImpl(section=");
        sb.append(section);
        sb.append(", isEnabled=");
        sb.append(enabled);
        sb.append(", assetKey=");
        sb.append(assetKey);
        sb.append(", preBidBannerConfig=");
        sb.append(preBidBanner);
        sb.append(", preBidInterstitialConfig=");
        sb.append(preBidInterstitial);
        sb.append(", preBidRewardedConfig=");
        sb.append(preBidRewarded);
        sb.append(", postBidBannerConfig=");
        sb.append(postBidBanner);
        sb.append(", postBidInterstitialConfig=");
        sb.append(postBidInterstitial);
        sb.append(", postBidRewardedConfig=");
        sb.append(postBidRewarded);
        sb.append(")");
        return sb.toString();
    }
}
