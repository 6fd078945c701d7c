/*
 * Resolves the InfoResult for one key from the network configs, choosing between two stored
 * results by the request's mode. A key with no cached entry yields a fresh default result rather
 * than null.
 */
package unnamed;

public final class CachedInfoRequest extends BaseRequest {
   public final AdCallbacks mode;

   public CachedInfoRequest(AdCallbacks mode, InfoProvider provider, String key) {
      // requireNonNull makes a null key fail here with NullPointerException instead of later
      // during lookup.
      super(provider, java.util.Objects.requireNonNull(key));
      this.mode = mode;
   }

    @Override
    public final BidConfig2 getResult() {
        return this.resolve();
    }

    @Override
    public final InfoResult resolve() {
        NetworkConfigs networkConfigs = (NetworkConfigs) this.configs.get();
        String key = this.key;
        CachedEntry entry = (CachedEntry) networkConfigs.get(key);
        if (entry != null) {
            // Ordinal 0 returns zeroModeResult and ordinal 1 returns oneModeResult; any other mode
            // calls g.a() and returns null.
            int ordinal = this.mode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return entry.oneModeResult;
                }

                io.bidmachine.g.a();
                return null;
            }

            return entry.zeroModeResult;
        } else {
            key.getClass();
            String str = "";
            AdNetworkAuctionConfig auctionConfig = new AdNetworkAuctionConfig();
            // Default for an uncached key: a new auction config, the key, an empty string and
            // false.
            return new InfoResult(auctionConfig, key, str, false);
        }
    }

    @Override
    public final AdCallbacks getMode() {
        return this.mode;
    }
}
