package unnamed;

import java.util.SortedMap;

/**
 * Abstract selector for one of four ad network SDKs. The network is fixed by which constructor is
 * used: kind 0 for an IronSource initializer, 1 for the AdSdk initializer, 2 for Pangle and 3 for
 * Ogury. Each overridden method switches on kind to pick that network's settings getter,
 * initializer cast, or interstitial and rewarded formats. Subclasses supply the four settings
 * getters. name is the key that the placement getters look up in the initializer's configs.
 */
public abstract class NetworkSelector extends BaseSelector {

    public final byte kind;

    public final String name;

    public final AdNetworkAdapter2 source;

    /**
     * Sets kind 1. source is stored under the common type AdNetworkAdapter2, so the casts in
     * isReady depend on kind having been set alongside it.
     */
    public NetworkSelector(AdSdkInitializer source, String name) {
        super((byte) 0);
        this.kind = 1;

        this.source = source;
        this.name = name;
    }

    @Override
    public final AdFormatBase getAdFormat() {
        // In every branch, ad type ordinal 0 maps to the network's interstitial format and 1 to
        // its rewarded format. Any other ordinal calls io.bidmachine.g.a() and, if that returns,
        // yields null. Kind 3, and any value other than 0 to 2, uses the Ogury formats.
        switch (kind) {
            case 0: {
                int ordinal = getAdType().ordinal();
                AdFormatBase format;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        format = IronSourceRewardedFormat.INSTANCE;
                    } else {
                        io.bidmachine.g.a();
                        format = null;
                    }
                } else {
                    format = IronSourceInterstitialFormat.INSTANCE;
                }
                return format;
            }

            case 1: {
                int ordinal = getAdType().ordinal();
                AdFormatBase format;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        format = AdSdkRewardedFormat.INSTANCE;
                    } else {
                        io.bidmachine.g.a();
                        format = null;
                    }
                } else {
                    format = AdSdkInterstitialFormat.INSTANCE;
                }
                return format;
            }

            case 2: {
                int ordinal = getAdType().ordinal();
                AdFormatBase format;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        format = PangleRewardedFormat.INSTANCE;
                    } else {
                        io.bidmachine.g.a();
                        format = null;
                    }
                } else {
                    format = PangleInterstitialFormat.INSTANCE;
                }
                return format;
            }

            default: {
                int ordinal = getAdType().ordinal();
                AdFormatBase format;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        format = OguryRewardedFormat.INSTANCE;
                    } else {
                        io.bidmachine.g.a();
                        format = null;
                    }
                } else {
                    format = OguryInterstitialFormat.INSTANCE;
                }
                return format;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        // Each kind reads its own getter: 0 the first, 1 the second, 2 the third, and 3 or any
        // other value the fourth.
        switch (kind) {
            case 0:
                return getFirstSettings().enabled;
            case 1:
                return getSecondSettings().enabled;
            case 2:
                return getThirdSettings().enabled;
            default:
                return getFourthSettings().enabled;
        }
    }

    @Override
    public final boolean isReady() {
        // The casts match, because each constructor stores kind together with a source of the type
        // cast to here.
        switch (kind) {
            case 0:
                return ((IronSourceInitializer) (source)).isInitialized();
            case 1:
                return ((AdSdkInitializer) (source)).isInitialized();
            case 2:
                return ((PangleSdkInitializer) (source)).isInitialized();
            default:
                return ((OguryInitializer) (source)).isInitialized();
        }
    }

    @Override
    public final SortedMap getSortedEntries() {
        switch (kind) {
            case 0:
                return getFirstSettings().sortedEntries;
            case 1:
                return getSecondSettings().sortedEntries;
            case 2:
                return getThirdSettings().sortedEntries;

            default:
                return getFourthSettings().sortedEntries;
        }
    }

    public abstract NetworkSettings getFirstSettings();

    public abstract OguryBidConfigImpl getSecondSettings();

    public abstract PangleBidConfigImpl getThirdSettings();

    public abstract ConfigSettings getFourthSettings();

    public NetworkSelector(IronSourceInitializer source, String name) {
        super((byte) 0);
        this.kind = 0;
        this.source = source;
        this.name = name;
    }

    public IronSourceConfigImpl getPlacementConfig() {
        // Only usable when kind is 0; otherwise casting source to IronSourceInitializer throws.
        // The config found under name is cast to IronSourceConfigImpl.
        return (IronSourceConfigImpl) ((NetworkConfigs) ((IronSourceInitializer) source).getConfigs()).find(name);
    }

    public NetworkSelector(PangleSdkInitializer source, String name) {
        super((byte) 0);
        kind = 2;
        this.source = source;
        this.name = name;
    }

    public PangleConfig getSettingsConfig() {
        // Only usable when kind is 2, whose constructor stores a PangleSdkInitializer; the config
        // found under name is cast to PangleConfig.
        return (PangleConfig) ((NetworkConfigs) ((PangleSdkInitializer) source).getConfigs()).find(name);
    }

    public NetworkSelector(OguryInitializer source, String name) {
        super((byte) 0);
        kind = 3;
        this.source = source;
        this.name = name;
    }
}
