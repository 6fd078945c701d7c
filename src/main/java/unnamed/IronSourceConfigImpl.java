/*
 * An ad network config that holds a section name, a global enabled flag, an app key and six
 * IronSourceAdConfig entries, one for each ad format in both pre-bid and post-bid use.
 * isEnabledFor picks one entry in two steps: it maps the AdSourceType, then the AdContext, through
 * the IronSourceConfigWhenMappings tables, and returns that entry's enabled flag. equals, hashCode
 * and toString are value-based over all nine fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IronSourceConfigImpl implements AdWrapperConfig {
    public final String appKey;
    /**
     * Reported by isEnabled; isEnabledFor reads only the per-format entries and never this flag.
     */
    public final boolean enabled;
    public final IronSourceAdConfig postBidBannerConfig;
    public final IronSourceAdConfig postBidInterstitialConfig;
    public final IronSourceAdConfig postBidRewardedConfig;
    public final IronSourceAdConfig preBidBannerConfig;
    public final IronSourceAdConfig preBidInterstitialConfig;
    public final IronSourceAdConfig preBidRewardedConfig;
    public final String section;

    public IronSourceConfigImpl(String section, boolean enabled, String appKey, IronSourceAdConfig preBidBannerConfig, IronSourceAdConfig preBidInterstitialConfig, IronSourceAdConfig preBidRewardedConfig, IronSourceAdConfig postBidBannerConfig, IronSourceAdConfig postBidInterstitialConfig, IronSourceAdConfig postBidRewardedConfig) {
        this.section = section;
        this.enabled = enabled;
        this.appKey = appKey;
        this.preBidBannerConfig = preBidBannerConfig;
        this.preBidInterstitialConfig = preBidInterstitialConfig;
        this.preBidRewardedConfig = preBidRewardedConfig;
        this.postBidBannerConfig = postBidBannerConfig;
        this.postBidInterstitialConfig = postBidInterstitialConfig;
        this.postBidRewardedConfig = postBidRewardedConfig;
    }

    @Override
    public final boolean isEnabledFor(AdContext2 adContext, AdSourceType adSourceType) {
        // Source case 1 selects the post-bid entries and case 2 the pre-bid ones.
        int sourceIndex = IronSourceConfigWhenMappings.$EnumSwitchMapping$1[adSourceType.ordinal()];
        if (sourceIndex == 1) {
            // Context cases 1, 2 and 3 select the interstitial, rewarded and banner entries. Any
            // other context calls io.bidmachine.g.a() and returns false.
            int contextIndex = IronSourceConfigWhenMappings.$EnumSwitchMapping$0[adContext.ordinal()];
            if (contextIndex == 1) {
                return this.postBidInterstitialConfig.enabled;
            }
            if (contextIndex == 2) {
                return this.postBidRewardedConfig.enabled;
            }
            if (contextIndex != 3) {
                io.bidmachine.g.a();
                return false;
            }
            return this.postBidBannerConfig.enabled;
        }
        // Any source type outside the two mapped cases counts as disabled, and io.bidmachine.g.a()
        // is not called.
        if (sourceIndex != 2) {
            return false;
        }
        int contextIndex2 = IronSourceConfigWhenMappings.$EnumSwitchMapping$0[adContext.ordinal()];
        if (contextIndex2 == 1) {
            return this.preBidInterstitialConfig.enabled;
        }
        if (contextIndex2 == 2) {
            return this.preBidRewardedConfig.enabled;
        }
        if (contextIndex2 != 3) {
            io.bidmachine.g.a();
            return false;
        }
        return this.preBidBannerConfig.enabled;
    }

    @Override
    public final String getSection() {
        return this.section;
    }

    @Override
    public final NetworkInfo getNetwork() {
        // The answer is the IronSource network whatever the field values are.
        return IronSourceNetwork.IRONSOURCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IronSourceConfigImpl)) {
            return false;
        }
        IronSourceConfigImpl ironSourceConfigImpl = (IronSourceConfigImpl) other;
        // section is compared with Intrinsics.areEqual, which accepts null. appKey and the six
        // configs have equals called on them directly, so they must be non-null.
        if (!Intrinsics.areEqual(this.section, ironSourceConfigImpl.section) || this.enabled != ironSourceConfigImpl.enabled || !this.appKey.equals(ironSourceConfigImpl.appKey) || !this.preBidBannerConfig.equals(ironSourceConfigImpl.preBidBannerConfig) || !this.preBidInterstitialConfig.equals(ironSourceConfigImpl.preBidInterstitialConfig) || !this.preBidRewardedConfig.equals(ironSourceConfigImpl.preBidRewardedConfig) || !this.postBidBannerConfig.equals(ironSourceConfigImpl.postBidBannerConfig) || !this.postBidInterstitialConfig.equals(ironSourceConfigImpl.postBidInterstitialConfig) || !this.postBidRewardedConfig.equals(ironSourceConfigImpl.postBidRewardedConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in section, enabled, appKey, then the three pre-bid and three post-bid configs in
        // that order. Each step multiplies the running value by 31 before adding the next hash,
        // and section must be non-null because its hashCode is called directly.
        return this.postBidRewardedConfig.hashCode() + ((this.postBidInterstitialConfig.hashCode() + ((this.postBidBannerConfig.hashCode() + ((this.preBidRewardedConfig.hashCode() + ((this.preBidInterstitialConfig.hashCode() + ((this.preBidBannerConfig.hashCode() + StringFormatter.hashCombineString(LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled), 31, this.appKey)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        // startWithFlag gets the opening label, section, the isEnabled and appKey labels, and the
        // flag. The chain then appends the appKey value, each config after its label, and a
        // closing parenthesis.
        return StringBuilders.startWithFlag("IronSourceConfigImpl(section=", this.section, ", isEnabled=", ", appKey=", this.enabled)
                .append(this.appKey)
                .append(", preBidBannerConfig=").append(this.preBidBannerConfig)
                .append(", preBidInterstitialConfig=").append(this.preBidInterstitialConfig)
                .append(", preBidRewardedConfig=").append(this.preBidRewardedConfig)
                .append(", postBidBannerConfig=").append(this.postBidBannerConfig)
                .append(", postBidInterstitialConfig=").append(this.postBidInterstitialConfig)
                .append(", postBidRewardedConfig=").append(this.postBidRewardedConfig)
                .append(")").toString();
    }
}
