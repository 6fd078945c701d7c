/*
 * Adapts one ad network entry, identified by key, to the parent ad-type contract for two kinds of
 * source, chosen by the constructor: an AdSource sets adType to 0 and an AdSdkInitializer sets it
 * to 1. Each final override switches on adType. Support comes from the tracker or the loader,
 * readiness from the matching source's isAvailable, and the format from the kind's ordinal.
 * Subclasses only supply getTracker, getLoader and the kind, and the source and key stay fixed
 * after construction.
 */
package unnamed;

public abstract class AdTypeBase extends AdTypeParent {
    /**
     * 0 for an AdSource-backed instance and 1 for an AdSdkInitializer-backed one; the switches
     * below send any value other than 0 down the default branch.
     */
    public final byte adType;
    public final String key;
    public final AdNetworkAdapter2 source;

    @Override
    public final boolean isSupported() {
        switch (this.adType) {
            case 0:
                return getTracker().supported;
            default:
                return getLoader().supported;
        }
    }

    public abstract AdTracker getTracker();

    public abstract BidSectionConfig getLoader();

    public AdConfig getConfig() {
        // Looks this instance's key up in the source's NetworkConfigs and casts the entry it finds
        // to AdConfig.
        return (AdConfig) ((NetworkConfigs) ((AdSource) this.source).getSettings()).forNetwork(this.key);
    }

    public AdTypeBase(AdSource adSource, String key) {
        // Both constructors pass 1 to the parent, so they differ only in adType and the type of
        // source they store.
        super((byte) 1);
        this.adType = (byte) 0;
        this.source = adSource;
        this.key = key;
    }

    public AdTypeBase(AdSdkInitializer adSdkInitializer, String key) {
        super((byte) 1);
        this.adType = (byte) 1;
        this.source = adSdkInitializer;
        this.key = key;
    }

    @Override
    public final AdFormatBase getFormat() {
        switch (this.adType) {
            case 0: {
                // Ordinal 0 yields BannerFormat and 1 yields InterstitialFormat; any other ordinal
                // calls io.bidmachine.g.a() and then returns null.
                int ordinal = getKind().ordinal();
                AdFormatBase format;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        format = InterstitialFormat.INSTANCE;
                    } else {
                        io.bidmachine.g.a();
                        format = null;
                    }
                } else {
                    format = BannerFormat.INSTANCE;
                }
                return format;
            }
            default: {
                // Same ordinal mapping for the SDK-initializer source: 0 is NativeFormat and 1 is
                // RewardedFormat.
                int ordinal = getKind().ordinal();
                AdFormatBase format;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        format = RewardedFormat.INSTANCE;
                    } else {
                        io.bidmachine.g.a();
                        format = null;
                    }
                } else {
                    format = NativeFormat.INSTANCE;
                }
                return format;
            }
        }
    }

    @Override
    public final boolean isReady() {
        switch (this.adType) {
            case 0:
                return ((AdSource) this.source).isAvailable();
            default:
                return ((AdSdkInitializer) this.source).isAvailable();
        }
    }

    @Override
    public final Object getPlacement() {
        switch (this.adType) {
            case 0:
                return getTracker().placement;
            default:
                MacroTokenProvider provider = (MacroTokenProvider) ((NetworkConfigs) ((AdSdkInitializer) this.source).getSettings()).settings;
                return "33";
        }
    }
}
