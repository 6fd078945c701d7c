/*
 * Holds a section name, an on/off switch and six ad unit configs for the AppLovin network, one for
 * each pairing of bidding stage (pre-bid or post-bid) with one of three ad contexts (banner,
 * interstitial, rewarded). getConfig picks one of the six from a context and a stage. isEnabledFor
 * builds on getConfig: it turns an AdSourceType into a stage and reads that unit's enabled flag.
 * All fields are final and set once in the constructor. equals and hashCode both cover the
 * section, the switch and all six unit configs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApplovinConfig implements AdWrapperConfig {
   public final AdUnitConfig postBidBannerConfig;
   public final AdUnitConfig postBidInterstitialConfig;
   public final AdUnitConfig postBidRewardedConfig;
   public final AdUnitConfig preBidBannerConfig;
   public final AdUnitConfig preBidInterstitialConfig;
   public final AdUnitConfig preBidRewardedConfig;
   public final String section;
   public final boolean enabled;

   public ApplovinConfig(String section, boolean enabled, AdUnitConfig preBidBannerConfig, AdUnitConfig preBidInterstitialConfig, AdUnitConfig preBidRewardedConfig, AdUnitConfig postBidBannerConfig, AdUnitConfig postBidInterstitialConfig, AdUnitConfig postBidRewardedConfig) {
      // getClass() on a null section throws NullPointerException, so a missing section fails here.
      // The boolean and the six unit configs are stored without any check.
      section.getClass();
      this.section = section;
      this.enabled = enabled;
      this.preBidBannerConfig = preBidBannerConfig;
      this.preBidInterstitialConfig = preBidInterstitialConfig;
      this.preBidRewardedConfig = preBidRewardedConfig;
      this.postBidBannerConfig = postBidBannerConfig;
      this.postBidInterstitialConfig = postBidInterstitialConfig;
      this.postBidRewardedConfig = postBidRewardedConfig;
   }

   /**
    * Source type ordinal 0 reads the pre-bid unit and ordinal 2 reads the post-bid unit. Any other
    * ordinal, such as 1, reports disabled without looking at a unit config. Ordinals follow
    * declaration order, so reordering the AdSourceType constants changes this mapping. The result
    * is the unit's own flag and does not consult the top-level enabled field.
    */
   @Override
   public final boolean isEnabledFor(AdContext2 context, AdSourceType sourceType) {
      sourceType.getClass();
      int ordinal = sourceType.ordinal();
      if (ordinal != 0) {
         if (ordinal != 2) {
            return false;
         } else {
            return this.getConfig(context, AdCallbacks.POST_BID).enabled;
         }
      } else {
         return this.getConfig(context, AdCallbacks.PRE_BID).enabled;
      }
   }

   @Override
   public final String getSection() {
      return this.section;
   }

   @Override
   public final AdNetwork getNetwork() {
      return AdNetworks.APPLOVIN;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApplovinConfig) {
            ApplovinConfig config = (ApplovinConfig)other;
            // The section is compared with the null-tolerant Intrinsics.areEqual, while each unit
            // config is compared through its own equals.
            if (!Intrinsics.areEqual(this.section, config.section)
               || this.enabled != config.enabled
               || !this.preBidBannerConfig.equals(config.preBidBannerConfig)
               || !this.preBidInterstitialConfig.equals(config.preBidInterstitialConfig)
               || !this.preBidRewardedConfig.equals(config.preBidRewardedConfig)
               || !this.postBidBannerConfig.equals(config.postBidBannerConfig)
               || !this.postBidInterstitialConfig.equals(config.postBidInterstitialConfig)
               || !this.postBidRewardedConfig.equals(config.postBidRewardedConfig)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the same fields that equals compares, in the same order, multiplying by 31 between
      // steps, so configs that equals treats as equal get the same hash. Int overflow wraps
      // silently, which does not matter for hashing.
      int result = LogUtils2.hashCombineBoolean(this.section.hashCode() * 31, 31, this.enabled);
      result = (this.preBidBannerConfig.hashCode() + result) * 31;
      result = (this.preBidInterstitialConfig.hashCode() + result) * 31;
      result = (this.preBidRewardedConfig.hashCode() + result) * 31;
      result = (this.postBidBannerConfig.hashCode() + result) * 31;
      result = (this.postBidInterstitialConfig.hashCode() + result) * 31;
      return this.postBidRewardedConfig.hashCode() + result;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Both switches index ApplovinConfigMappings lookup tables rather than raw ordinals, so the
    * case numbers 1 to 3 are table slots. Stage slot 1 selects the pre-bid set and slot 2 the
    * post-bid set. Within a set, context slots 1, 2 and 3 give the banner, interstitial and
    * rewarded configs.
    */
   public final AdUnitConfig getConfig(AdContext2 context, AdCallbacks stage) {
      context.getClass();
      stage.getClass();
      switch (ApplovinConfigMappings.$EnumSwitchMapping$1[stage.ordinal()]) {
         case 1:
            switch (ApplovinConfigMappings.$EnumSwitchMapping$0[context.ordinal()]) {
               case 1:
                  return this.preBidBannerConfig;
               case 2:
                  return this.preBidInterstitialConfig;
               case 3:
                  return this.preBidRewardedConfig;
               default:
                  // A context or stage without a table slot ends in a default branch that returns
                  // null, so callers that read a field of the result need a mapped context and
                  // stage.
                  io.bidmachine.g.a();
                  return null;
            }
         case 2:
            switch (ApplovinConfigMappings.$EnumSwitchMapping$0[context.ordinal()]) {
               case 1:
                  return this.postBidBannerConfig;
               case 2:
                  return this.postBidInterstitialConfig;
               case 3:
                  return this.postBidRewardedConfig;
               default:
                  io.bidmachine.g.a();
                  return null;
            }
         default:
            io.bidmachine.g.a();
            return null;
      }
   }

   @Override
   public final String toString() {
      // Output is labelled ApplovinConfigImpl and lists the section, the switch and the six unit
      // configs in constructor order.
      return StringBuilders.beginToString("ApplovinConfigImpl(section=", this.section, ", isEnabled=", ", preBidBannerConfig=", this.enabled)
         .append(this.preBidBannerConfig)
         .append(", preBidInterstitialConfig=")
         .append(this.preBidInterstitialConfig)
         .append(", preBidRewardedConfig=")
         .append(this.preBidRewardedConfig)
         .append(", postBidBannerConfig=")
         .append(this.postBidBannerConfig)
         .append(", postBidInterstitialConfig=")
         .append(this.postBidInterstitialConfig)
         .append(", postBidRewardedConfig=")
         .append(this.postBidRewardedConfig)
         .append(")")
         .toString();
   }

}
