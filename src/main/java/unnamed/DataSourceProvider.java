/*
 * Ad-network bid adapter for one placement and AdMode. It resolves the placement's config from the
 * initializer's network configs, picking the static or dynamic entry by mode. When no entry exists
 * it falls back to a default. getAdConfig simply delegates to getDynamicSettings.
 */
package unnamed;

import java.util.TreeMap;

public final class DataSourceProvider extends BidAdapter {
   public final AdMode mode;


   public DataSourceProvider(AdMode mode, AdSdkInitializer initializer, String placement) {
      super(mode, initializer, placement);
      this.mode = mode;
   }

   @Override
   public final BidConfig2 getAdConfig() {
      return this.getDynamicSettings();
   }

   @Override
   public final KeyedStateStore createStaticConfig() {
      AdSdkInitializer source = (AdSdkInitializer)this.source;
      String placement = this.placement;
      AdMode mode = this.mode;
      // Static and dynamic store factories both pass variant 0 and share the same mode, source and
      // placement.
      return new KeyedStateStore(mode, source, placement, (byte)0);
   }

   @Override
   public final DynamicStateStore createDynamicConfig() {
      AdSdkInitializer source = (AdSdkInitializer)this.source;
      String placement = this.placement;
      AdMode mode = this.mode;
      return new DynamicStateStore(mode, source, placement, (byte)0);
   }

   @Override
   public final InMobiBidConfig getDynamicSettings() {
      NetworkConfigs configs = (NetworkConfigs)((AdSdkInitializer)this.source).getConfigs();
      String placement = this.placement;
      NetworkEntry entry = (NetworkEntry)configs.getEntry(placement);
      // Mode ordinal 0 returns the entry's staticConfig and ordinal 1 its dynamicConfig. Any other
      // ordinal yields null.
      if(entry != null) {
         int ordinal = this.mode.ordinal();
         if(ordinal != 0) {
            if(ordinal == 1) {
               return entry.dynamicConfig;
            }
            io.bidmachine.g.a();
            return null;
         }
         return entry.staticConfig;
      }

      // A placement with no entry gets a fresh default config: both flags false, an empty auction
      // config, an empty naturally ordered TreeMap and a zero value.
      return new InMobiBidConfig(placement, false, new AdNetworkAuctionConfig(), new TreeMap<>(KeyComparators.NATURAL), 0L, false);
   }

   @Override
   public final AdMode getMode() {
      return this.mode;
   }
}
