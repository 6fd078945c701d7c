/*
 * Base for states tied to an ad SDK initializer. Readiness comes from the initializer. The enabled
 * flag and the sorted ad unit map come from a snapshot that each subclass supplies. The mode is
 * picked from the ad type's ordinal.
 */
package unnamed;

import java.util.SortedMap;

public abstract class ConsentStateBase extends StateBase {
    public final AdSdkInitializer source;
    public final String key;
    public abstract GoogleAdManagerBidConfigImpl getSnapshot();
    public ConsentStateBase(AdSdkInitializer adSdkInitilizer, String str) {
        super((byte) 0);
        // A null key throws NullPointerException here, before any field is set.
        str.getClass();
        this.source = adSdkInitilizer;
        this.key = str;
    }

    @Override 
    public final AdFormatBase getMode() {
        // Ordinal 0 gives the banner format and 1 gives interstitial. Any other ordinal triggers a
        // separate call and yields null.
        int t = getAdType().ordinal();
        if (t == 0) {
            return BannerFormat.INSTANCE;
        }
        if (t != 1) {
            io.bidmachine.g.a();
            return null;
        }
        return InterstitialFormat.INSTANCE;
    }

    @Override 
    public final boolean isFlagSet() {
        return getSnapshot().enabled;
    }

    @Override 
    public final boolean isReady() {
        return source.isInitialized();
    }

    @Override 
    public final SortedMap getEntries() {
        return getSnapshot().adUnitIds;
    }
}
