/*
 * Immutable settings for the Pangle ad network: a section name, an enabled flag, app identifiers
 * and secret, a first-party-data flag, and six bid configs covering banner, interstitial and
 * rewarded ads for pre-bid and post-bid sources. isBidEnabled reads the one config that matches an
 * ad type and a source. equals, hashCode and toString cover all twelve fields.
 */
package unnamed;

public final class PangleConfig implements AdWrapperConfig {

    public final boolean firstPartyDataEnabled;

    public final String appId;

    public final String appSecret;

    public final String section;
    
    public final String ttAppId;

    public final PangleBidConfigImpl preBidBannerConfig;

    public final PangleBidConfigImpl preBidInterstitialConfig;

    public final PangleBidConfigImpl preBidRewardedConfig;

    public final PangleBidConfigImpl postBidBannerConfig;

    public final PangleBidConfigImpl postBidInterstitialConfig;

    public final PangleBidConfigImpl postBidRewardedConfig;

    /**
     * Master switch returned by isEnabled; isBidEnabled does not read it and checks only the
     * per-type flags.
     */
    public final boolean isEnabled;

    public PangleConfig(String section, boolean isEnabled, String appId, 
            boolean firstPartyDataEnabled, String ttAppId, String appSecret, 
            PangleBidConfigImpl preBidBannerConfig, 
            PangleBidConfigImpl preBidInterstitialConfig, 
            PangleBidConfigImpl preBidRewardedConfig, 
            PangleBidConfigImpl postBidBannerConfig, 
            PangleBidConfigImpl postBidInterstitialConfig, 
            PangleBidConfigImpl postBidRewardedConfig) {
        this.section = section;
        this.isEnabled = isEnabled;
        this.appId = appId;
        this.firstPartyDataEnabled = firstPartyDataEnabled;
        this.ttAppId = ttAppId;
        this.appSecret = appSecret;
        this.preBidBannerConfig = preBidBannerConfig;
        this.preBidInterstitialConfig = preBidInterstitialConfig;
        this.preBidRewardedConfig = preBidRewardedConfig;
        this.postBidBannerConfig = postBidBannerConfig;
        this.postBidInterstitialConfig = postBidInterstitialConfig;
        this.postBidRewardedConfig = postBidRewardedConfig;
    }

    @Override
    public AdNetwork getNetwork() {
        return NetworkRegistry.PANGLE;
    }
    
    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
    
    @Override
    public String getSection() {
        return section;
    }
    
    @Override
    public boolean isBidEnabled(AdType adType, AdSourceType source) {
        // Two-level lookup: the source selects the pre-bid or post-bid group, then adType selects
        // the banner, interstitial or rewarded entry.
        switch (source) {
            case PRE_BID:
                switch (adType) {
                    case BANNER:
                        return preBidBannerConfig.enabled;
                    case INTERSTITIAL:
                        return preBidInterstitialConfig.enabled;
                    case REWARDED:
                        return preBidRewardedConfig.enabled;
                    // Any ad type other than the three listed calls io.bidmachine.g.a() and then
                    // reports false.
                    default:
                        io.bidmachine.g.a();
                        return false;
                }
            case POST_BID:
                switch (adType) {
                    case BANNER:
                        return postBidBannerConfig.enabled;
                    case INTERSTITIAL:
                        return postBidInterstitialConfig.enabled;
                    case REWARDED:
                        return postBidRewardedConfig.enabled;
                    default:
                        io.bidmachine.g.a();
                        return false;
                }
            // Any source other than PRE_BID and POST_BID is treated as disabled.
            default:
                return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PangleConfig)) return false;
        
        PangleConfig that = (PangleConfig) other;
        
        // section is compared through Intrinsics.areEqual; the other reference fields are compared
        // by calling equals on this instance's value, so those must be non-null.
        if (!Intrinsics.areEqual(this.section, that.section)) return false;
        if (this.isEnabled != that.isEnabled) return false;
        if (!this.appId.equals(that.appId)) return false;
        if (this.firstPartyDataEnabled != that.firstPartyDataEnabled) return false;
        if (!this.ttAppId.equals(that.ttAppId)) return false;
        if (!this.appSecret.equals(that.appSecret)) return false;
        if (!this.preBidBannerConfig.equals(that.preBidBannerConfig)) return false;
        if (!this.preBidInterstitialConfig.equals(that.preBidInterstitialConfig)) return false;
        if (!this.preBidRewardedConfig.equals(that.preBidRewardedConfig)) return false;
        if (!this.postBidBannerConfig.equals(that.postBidBannerConfig)) return false;
        if (!this.postBidInterstitialConfig.equals(that.postBidInterstitialConfig)) return false;
        return this.postBidRewardedConfig.equals(that.postBidRewardedConfig);
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31; helper calls fold in the booleans and strings, and
        // each bid config is folded in by hand below.
        int r0 = this.section.hashCode() * 31;
        int r1 = HashHelpers.hashCombine(r0, 31, this.isEnabled);
        int r2 = StringFormatter.hashCombine(r1, 31, this.appId);
        int r3 = HashHelpers.hashCombine(r2, 31, this.firstPartyDataEnabled);
        int r4 = StringFormatter.hashCombine(r3, 31, this.ttAppId);
        int r5 = StringFormatter.hashCombine(r4, 31, this.appSecret);
        // Each config step computes (config hash + previous) * 31; the last config is added
        // without a multiply.
        r5 = (this.preBidBannerConfig.hashCode() + r5) * 31;
        r5 = (this.preBidInterstitialConfig.hashCode() + r5) * 31;
        r5 = (this.preBidRewardedConfig.hashCode() + r5) * 31;
        r5 = (this.postBidBannerConfig.hashCode() + r5) * 31;
        r5 = (this.postBidInterstitialConfig.hashCode() + r5) * 31;
        return this.postBidRewardedConfig.hashCode() + r5;
    }

    @Override
    public String toString() {
        // Prints the label PangleConfigImpl, then every field in constructor-like order.
        StringBuilder result = new StringBuilder("PangleConfigImpl(");
        result.append("section=");
        result.append(this.section);
        result.append(", isEnabled=");
        result.append(this.isEnabled);
        result.append(", appId=");
        result.append(this.appId);
        result.append(", firstPartyDataEnabled=");
        result.append(this.firstPartyDataEnabled);
        result.append(", ttAppId=");
        result.append(this.ttAppId);
        result.append(", appSecret=");
        result.append(this.appSecret);
        result.append(", preBidBannerConfig=");
        result.append(this.preBidBannerConfig);
        result.append(", preBidInterstitialConfig=");
        result.append(this.preBidInterstitialConfig);
        result.append(", preBidRewardedConfig=");
        result.append(this.preBidRewardedConfig);
        result.append(", postBidBannerConfig=");
        result.append(this.postBidBannerConfig);
        result.append(", postBidInterstitialConfig=");
        result.append(this.postBidInterstitialConfig);
        result.append(", postBidRewardedConfig=");
        result.append(this.postBidRewardedConfig);
        result.append(")");
        return result.toString();
    }
}
