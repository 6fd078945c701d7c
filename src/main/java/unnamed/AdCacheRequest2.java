/*
 * Describes a cache request tied to an ad format, a network initializer and a config key. The
 * format's ordinal picks pre-bid or post-bid behaviour twice: once for the policy fixed in the
 * constructor, and again for the settings looked up on each call. canShow and getData both go
 * through resolveSettings, which reads the initializer's network configs by key, so their answers
 * follow the configs current at call time.
 */
package unnamed;

public abstract class AdCacheRequest2 extends CacheRequestBase {
    public final AdCallbacks format;
    public final AudienceNetworkBiddingInitializer store;
    public final String key;
    public final AdFormatBase policy;

    public AdCacheRequest2(AdCallbacks format, AudienceNetworkBiddingInitializer store, String key) {
        super((byte) 1);
        this.format = format;
        this.store = store;
        this.key = key;
        // Ordinal 0 maps to PreBidPolicy and ordinal 1 to PostBidPolicy; any other ordinal calls
        // io.bidmachine.g.a() and construction does not complete.
        int ordinal = format.ordinal();
        AdFormatBase selected;
        if (ordinal != 0) {
            if (ordinal != 1) {
                io.bidmachine.g.a();
                throw null;
            }
            selected = PostBidPolicy.INSTANCE;
        } else {
            selected = PreBidPolicy.INSTANCE;
        }
        this.policy = selected;
    }

    @Override
    public final AdFormatBase getPolicy() {
        return this.policy;
    }

    @Override
    public final AdCallbacks getFormat() {
        return this.format;
    }

    @Override
    public final boolean canShow() {
        AdNetworkAdapter2 adapter = this.store;
        // Showing needs enabled settings and a non-null consent update that is either unlimited or
        // allows this network's name. It also needs a ready signal that is still pending or an
        // initialized initializer. A limited consent that rejects the network returns false.
        if (resolveSettings().enabled) {
            ConsentUpdate consentUpdate = adapter.config.consentUpdate;
            boolean allowed = false;
            if (consentUpdate != null) {
                AdNetwork network = adapter.network;
                allowed = !(consentUpdate.limited && !consentUpdate.isAllowed(network.getNetworkName()));
            }
            return allowed && (!adapter.ready.isCompleted() || adapter.isInitialized());
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        return this.store.isInitialized();
    }

    @Override
    public final Object getData() {
        return resolveSettings().placementId;
    }

    public final MetaConfig getCachedAd() {
        return (MetaConfig) ((NetworkConfigs) this.store.getNetworkConfigs()).find(this.key);
    }

    public AuctionSettings resolveSettings() {
        MetaConfig cache = getCachedAd();
        // When no config exists under the key, a fresh AuctionSettings built from the key is
        // returned instead of null.
        if (cache != null) {
            int ordinal = this.format.ordinal();
            if (ordinal == 0) {
                return cache.preBidBannerConfig;
            }
            if (ordinal == 1) {
                return cache.postBidBannerConfig;
            }
            io.bidmachine.g.a();
            return null;
        }
        return new AuctionSettings(new AdNetworkAuctionConfig(), this.key, "", false);
    }
}
