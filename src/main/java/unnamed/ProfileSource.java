/*
 * Chooses Pangle bid settings by level. getResult returns getThirdSettings, which uses the pre-bid
 * rewarded config for level ordinal 0 and the post-bid one for ordinal 1. Any other ordinal calls
 * io.bidmachine.g.a() and returns null.
 */
package unnamed;

import java.util.TreeMap;

public final class ProfileSource extends NetworkSelector {
    public final AdCallbacks level;

    public ProfileSource(AdCallbacks level, PangleSdkInitializer initializer, String name) {
        super(initializer, name);
        // The name is null-checked only after the base constructor has already received it.
        name.getClass();
        this.level = level;
    }

    @Override
    public final BidConfig2 getResult() {
        return getThirdSettings();
    }

    @Override
    public final PangleBidConfigImpl getThirdSettings() {
        PangleBidConfigImpl config;
        PangleConfig settings = getSettingsConfig();
        if (settings != null) {
            int ordinal = getLevel().ordinal();
            if (ordinal == 0) {
                config = settings.preBidRewardedConfig;
            } else if (ordinal != 1) {
                io.bidmachine.g.a();
                return null;
            } else {
                config = settings.postBidRewardedConfig;
            }
        } else {
            String name = this.name;
            name.getClass();
            // Without any settings, a fresh default is built: this source's name, false, an empty
            // string, a TreeMap ordered by KeyComparators.DEFAULT and new ConfigExtras.
            return new PangleBidConfigImpl(name, false, "", new TreeMap<>(KeyComparators.DEFAULT), new ConfigExtras());
        }
        return config;
    }

    @Override
    public final AdCallbacks getLevel() {
        return this.level;
    }
}
