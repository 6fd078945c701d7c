/*
 * Common base for bid adapters of three kinds, fixed by the constructor used and kept in type: 0
 * for a RequestKey source, 1 for an AdSdkInitializer, and 2 for a NetworkSource. Each kind wraps a
 * static and a dynamic resolver provider in LazyValue and reads them through getValue.
 * resolveConfig, isReady, isLoaded and createPrice all switch on type, then on the policy ordinal
 * or on the settings object that matches the kind. Because of that, each kind calls only its own
 * settings getter. createPrice asks the dynamic resolver when that kind's settings turn dynamic
 * mode on, and the static resolver otherwise.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BidAdapter extends AbstractDelegate {
    /**
     * Kind tag, 0, 1 or 2, set by the constructor; every switch below treats any value other than
     * 0 and 1 as kind 2.
     */
    public final byte type;
    public final AdNetworkAdapter2 source;
    public final String placement;
    /**
     * Resolver read when dynamic mode is off; its provider is built with byte 0.
     */
    public final LazyValue staticResolver;
    /**
     * Resolver read when dynamic mode is on; its provider is built with byte 1.
     */
    public final LazyValue dynamicResolver;

    /**
     * Kind 2 constructor; a null placement throws NullPointerException at getClass.
     */
    public BidAdapter(AdCallbacks callbacks, NetworkSource source, String placement) {
        super((byte) 1);
        this.type = 2;
        placement.getClass();
        this.source = source;
        this.placement = placement;
        LazyResultProvider staticProvider = new LazyResultProvider(this, (byte) 0);

        this.staticResolver = new LazyValue(staticProvider);
        LazyResultProvider dynamicProvider = new LazyResultProvider(this, (byte) 1);
        this.dynamicResolver = new LazyValue(dynamicProvider);
    }

    /**
     * Kind 0 constructor for a RequestKey source, with the same non-null rule on placement.
     */
    public BidAdapter(AdCallbacks callbacks, RequestKey source, String placement) {
        super((byte) 1);
        this.type = 0;
        placement.getClass();
        this.source = source;
        this.placement = placement;
        LazyKeyProvider staticProvider = new LazyKeyProvider(this, (byte) 0);

        this.staticResolver = new LazyValue(staticProvider);
        LazyKeyProvider dynamicProvider = new LazyKeyProvider(this, (byte) 1);
        this.dynamicResolver = new LazyValue(dynamicProvider);
    }

    /**
     * Kind 1 constructor for an AdSdkInitializer source, with the same non-null rule on placement.
     */
    public BidAdapter(AdCallbacks callbacks, AdSdkInitializer source, String placement) {
        super((byte) 1);
        this.type = 1;
        placement.getClass();
        this.source = source;
        this.placement = placement;
        LazyPriceProvider staticProvider = new LazyPriceProvider(this, (byte) 0);

        this.staticResolver = new LazyValue(staticProvider);
        LazyPriceProvider dynamicProvider = new LazyPriceProvider(this, (byte) 1);
        this.dynamicResolver = new LazyValue(dynamicProvider);
    }

    @Override
    public final AdFormatBase resolveConfig() {
        AdFormatBase format;
        switch (this.type) {
            case 0: {
                AdCallbacks policy = this.getPolicy();
                switch (policy.ordinal()) {
                    case 0:
                        format = AdmobPrebidAdFormat.ADMOB_PREBID;
                        return format;
                    case 1:
                        format = BannerPrebidAdFormat.BANNER_PREBID;
                        return format;
                    default:
                        io.bidmachine.g.a();
                        format = null;
                        return format;
                }
            }
            case 1: {
                AdCallbacks policy = this.getPolicy();
                switch (policy.ordinal()) {
                    case 0:
                        format = RewardedPrebidAdFormat.REWARDED_PREBID;
                        return format;
                    case 1:
                        format = InterstitialPrebidAdFormat.INTERSTITIAL_PREBID;
                        return format;
                    default:
                        io.bidmachine.g.a();
                        format = null;
                        return format;
                }
            }
            default: {
                AdCallbacks policy = this.getPolicy();
                switch (policy.ordinal()) {
                    case 0:
                        format = DtExchangePrebid.dtExchangePrebid;
                        return format;
                    case 1:
                        format = NativePrebidAdFormat.NATIVE_PREBID;
                        return format;
                    default:
                        io.bidmachine.g.a();
                        format = null;
                        return format;
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        boolean ready;
        switch (this.type) {
            case 0:
                ready = this.getStaticSettings().isEnabled();
                break;
            case 1:
                ready = this.getDynamicSettings().enabled;
                break;
            default:
                ready = this.getDynamicFlags().enabled;
        }

        return ready;
    }

    @Override
    public final boolean isLoaded() {
        boolean loaded;
        switch (this.type) {
            case 0:
                loaded = ((RequestKey) this.source).isLoaded();
                break;
            case 1:
                loaded = ((AdSdkInitializer) this.source).isInitialized();
                break;
            default:
                loaded = ((NetworkSource) this.source).isLoaded();
        }

        return loaded;
    }

    /**
     * Valid only for kind 2: source is cast to NetworkSource and the placement is looked up in its
     * config registry. Other kinds throw ClassCastException here.
     */
    public AdUnitConfig getAdUnitConfig() {
        return (AdUnitConfig) ((ConfigRegistry) ((NetworkSource) this.source).getConfigRegistry()).findConfig(this.placement);
    }

    @Override
    public final Pair2 createPrice(double price) {
        byte type = this.type;
        String nullText = "null";
        LazyValue staticResolver = this.staticResolver;
        LazyValue dynamicResolver = this.dynamicResolver;
        switch (type) {
            case 0:
                if (this.getStaticSettings().isDynamic()) {
                    return ((DynamicResolver) dynamicResolver.getValue()).createPrice(price);
                }

                return ((DataSourceBase) staticResolver.getValue()).createPrice(price);
            case 1: {
                // Kind 1 reads its dynamic switch from getDynamicSettings, while kind 2 uses
                // getDynamicFlags.
                boolean dynamicEnabled = this.getDynamicSettings().dynamicEnabled;
                Pair2 resolved;
                if (dynamicEnabled) {
                    resolved = ((DynamicConfig) dynamicResolver.getValue()).createPrice(price);
                } else {
                    resolved = ((KeyedStateStore) staticResolver.getValue()).createPrice(price);
                }

                // state is cast to Logger2. The message, and the resolveConfig call inside it,
                // are only built while logging is enabled.
                Logger2 log = (Logger2) this.state;
                Level level = Level.CONFIG;
                level.getClass();
                if (log.enabled) {
                    Logger logger = log.logger;
                    AdFormatBase format = this.resolveConfig();
                    String priceText = String.valueOf(price);
                    StringBuilder builder = new StringBuilder();
                    String resolvedText;
                    // A null result is logged as the text null; otherwise it is logged in a form
                    // like price=1.5 & adUnit=unitA.
                    if (resolved != null) {
                        resolvedText = builder.append("price=").append(((FloorPrice) resolved.price).value).append(" & adUnit=").append(resolved.adUnit).toString();
                    } else {
                        resolvedText = nullText;
                    }

                    String message = "[InMobiBid][" + format + "] resolveAdUnitId(price=" + priceText + "): dynamicEnabled=" + dynamicEnabled + ", resolved=" + resolvedText;
                    logger.log(level, message);
                }

                return resolved;
            }
            default: {
                // Same choice and logging as kind 1, but with its own log tag and resolver types.
                boolean dynamicEnabled = this.getDynamicFlags().dynamicEnabled;
                Pair2 resolved;
                if (dynamicEnabled) {
                    resolved = ((InneractiveLoader) dynamicResolver.getValue()).createPrice(price);
                } else {
                    resolved = ((ResourceSelector) staticResolver.getValue()).createPrice(price);
                }

                Logger2 log = (Logger2) this.state;
                Level level = Level.CONFIG;
                level.getClass();
                if (log.enabled) {
                    Logger logger = log.logger;
                    AdFormatBase format = this.resolveConfig();
                    String priceText = String.valueOf(price);
                    StringBuilder builder = new StringBuilder();
                    String resolvedText;
                    if (resolved != null) {
                        resolvedText = builder.append("price=").append(((FloorPrice) resolved.price).value).append(" & adUnit=").append(resolved.adUnit).toString();
                    } else {
                        resolvedText = nullText;
                    }

                    String message = "[InneractiveBid][" + format + "] resolveAdUnitId(price=" + priceText + "): dynamicEnabled=" + dynamicEnabled + ", resolved=" + resolvedText;
                    logger.log(level, message);
                }

                return resolved;
            }
        }
    }

    /**
     * Kind 2 settings; its enabled and dynamicEnabled drive isReady and createPrice.
     */
    public abstract InneractiveBidConfig getDynamicFlags();

    /**
     * Kind 1 settings; its enabled and dynamicEnabled drive isReady and createPrice.
     */
    public abstract InMobiBidConfig getDynamicSettings();

    /**
     * Kind 0 settings; isEnabled and isDynamic drive isReady and createPrice.
     */
    public abstract StoreResult getStaticSettings();

    /**
     * The six factories return the types createPrice casts resolver values to: ResourceSelector
     * and InneractiveLoader for kind 2, KeyedStateStore and DynamicConfig for kind 1, and
     * DataSourceBase and DynamicResolver for kind 0.
     */
    public abstract ResourceSelector createStaticLoader();

    public abstract KeyedStateStore createStaticConfig();

    public abstract InneractiveLoader createDynamicLoader();

    public abstract DynamicConfig createDynamicConfig();

    public abstract DataSourceBase createStaticResolver();

    public abstract DynamicResolver createDynamicResolver();
}
