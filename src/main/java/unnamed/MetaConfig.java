/*
 * Immutable network settings: a whole-config enabled flag, a section, an app id and six bid
 * configs, one per bid phase (pre or post) and ad format (banner, interstitial, rewarded).
 * isEnabledFor maps the source type and ad context through two lookup tables to one of the six and
 * returns that config's enabled flag, while equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MetaConfig implements AdWrapperConfig {

    /**
     * Reported by isEnabled; isEnabledFor never reads it, so the two can disagree.
     */
    public final boolean enabled;

    public final String section;

    public final String appId;

    /**
     * Of each bid config, isEnabledFor reads only the enabled flag.
     */
    public final MetaBidConfigImpl preBidBannerConfig;

    public final MetaBidConfigImpl preBidInterstitialConfig;

    public final MetaBidConfigImpl preBidRewardedConfig;

    public final MetaBidConfigImpl postBidBannerConfig;

    public final MetaBidConfigImpl postBidInterstitialConfig;

    public final MetaBidConfigImpl postBidRewardedConfig;

    /**
     * Parameter order differs from field declaration order: section comes before enabled.
     */
    public MetaConfig(String section, boolean enabled, String appId, MetaBidConfigImpl preBidBannerConfig, MetaBidConfigImpl preBidInterstitialConfig, MetaBidConfigImpl preBidRewardedConfig, MetaBidConfigImpl postBidBannerConfig, MetaBidConfigImpl postBidInterstitialConfig, MetaBidConfigImpl postBidRewardedConfig) {
        this.section = section;
        this.enabled = enabled;
        this.appId = appId;
        this.preBidBannerConfig = preBidBannerConfig;
        this.preBidInterstitialConfig = preBidInterstitialConfig;
        this.preBidRewardedConfig = preBidRewardedConfig;
        this.postBidBannerConfig = postBidBannerConfig;
        this.postBidInterstitialConfig = postBidInterstitialConfig;
        this.postBidRewardedConfig = postBidRewardedConfig;
    }

    @Override
    public final boolean isEnabledFor(AdContext2 adContext, AdSourceType adSourceType) {
        // The source table gives 1 for the pre-bid configs and 2 for the post-bid ones; the
        // context table then gives 1 for banner, 2 for interstitial, 3 for rewarded. A source
        // mapped to 2 and a context mapped to 3 return postBidRewardedConfig.enabled; a source
        // mapped to anything else returns false.
        switch (MetaConfigSwitchMaps.sourceTypeMapping[adSourceType.ordinal()]) {
            case 1:
                switch (MetaConfigSwitchMaps.adTypeMapping[adContext.ordinal()]) {
                    case 1:
                        return this.preBidBannerConfig.enabled;
                    case 2:
                        return this.preBidInterstitialConfig.enabled;
                    case 3:
                        return this.preBidRewardedConfig.enabled;
                    default:
                        // An unmapped ad context calls g.a() before returning false, which an
                        // unmapped source type does not do.
                        io.bidmachine.g.a();
                        return false;
                }
            case 2:
                switch (MetaConfigSwitchMaps.adTypeMapping[adContext.ordinal()]) {
                    case 1:
                        return this.postBidBannerConfig.enabled;
                    case 2:
                        return this.postBidInterstitialConfig.enabled;
                    case 3:
                        return this.postBidRewardedConfig.enabled;
                    default:
                        io.bidmachine.g.a();
                        return false;
                }
            default:
                return false;
        }
    }

    @Override
    public final String getSection() {
        return this.section;
    }

    @Override
    public final AdNetwork getConfigType() {
        // Returns the same vendor constant whatever the fields hold.
        return MetaConsentVendor.META;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Labels the class MetaConfigImpl and the flag isEnabled, so logged output uses those names.
     */
    @Override
    public final String toString() {
        StringBuilder s_r_sb = new StringBuilder("MetaConfigImpl(section=");
        s_r_sb.append(this.section);
        s_r_sb.append(", isEnabled=");
        s_r_sb.append(this.enabled);
        s_r_sb.append(", appId=");
        s_r_sb.append(this.appId);
        s_r_sb.append(", preBidBannerConfig=");
        s_r_sb.append(this.preBidBannerConfig);
        s_r_sb.append(", preBidInterstitialConfig=");
        s_r_sb.append(this.preBidInterstitialConfig);
        s_r_sb.append(", preBidRewardedConfig=");
        s_r_sb.append(this.preBidRewardedConfig);
        s_r_sb.append(", postBidBannerConfig=");
        s_r_sb.append(this.postBidBannerConfig);
        s_r_sb.append(", postBidInterstitialConfig=");
        s_r_sb.append(this.postBidInterstitialConfig);
        s_r_sb.append(", postBidRewardedConfig=");
        s_r_sb.append(this.postBidRewardedConfig);
        s_r_sb.append(')');
        return s_r_sb.toString();
    }

    /**
     * section is compared null-tolerantly, while appId and the six configs are dereferenced and
     * must be non-null here.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaConfig)) {
            return false;
        }
        MetaConfig metaConfig = (MetaConfig) obj;
        return Intrinsics.areEqual(this.section, metaConfig.section) && this.enabled == metaConfig.enabled && this.appId.equals(metaConfig.appId) && this.preBidBannerConfig.equals(metaConfig.preBidBannerConfig) && this.preBidInterstitialConfig.equals(metaConfig.preBidInterstitialConfig) && this.preBidRewardedConfig.equals(metaConfig.preBidRewardedConfig) && this.postBidBannerConfig.equals(metaConfig.postBidBannerConfig) && this.postBidInterstitialConfig.equals(metaConfig.postBidInterstitialConfig) && this.postBidRewardedConfig.equals(metaConfig.postBidRewardedConfig);
    }

    /**
     * Starts from section's hash times 31, folds in enabled and appId through the combine helpers,
     * adds preBidBanner's hash, then for each later config multiplies by 31 and adds its hash.
     * section.hashCode() is called directly, so hashing needs a non-null section although equals
     * accepts null.
     */
    @Override
    public final int hashCode() {
        return this.postBidRewardedConfig.hashCode() + ((this.postBidInterstitialConfig.hashCode() + ((this.postBidBannerConfig.hashCode() + ((this.preBidRewardedConfig.hashCode() + ((this.preBidInterstitialConfig.hashCode() + ((this.preBidBannerConfig.hashCode() + StringFormatter.hashCombineString(LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled), 31, this.appId)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
}
