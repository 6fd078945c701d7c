/*
 * Chooses a StationTracker for a named unit. The StationConfig is looked up by name in the
 * adapter's settings. The variant byte picks the first, second or third tracker pair, and the
 * platform ordinal picks primary or secondary within that pair. Readiness and entries come from
 * that tracker, which each call resolves again rather than caching.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;

public final class ResourceSelector extends AdUnitBase {

    /**
     * 0 and 1 select the first and second pairs; any other value selects the third.
     */
    public byte variant;
    public AdCallbacks platform;
    public final AdapterHandle store;
    public final String name;

    /**
     * Leaves variant at 0 and platform null; getSource, and getStationTracker when a config is
     * found, read platform.
     */
    public ResourceSelector(AdapterHandle store, String name) {
        super((byte) 0);
        this.store = store;
        this.name = name;
    }

    public ResourceSelector(AdCallbacks platform, NetworkAdapterHandle store, String name, byte variant) {
        this(store, name);
        this.variant = variant;
        this.platform = platform;
    }

    @Override
    public final Tracker getBaseTracker() {
        // Every branch returns getStationTracker(), which does its own switch on variant.
        switch (variant) {
            case 0: return getStationTracker();
            case 1: return getStationTracker();
            default: return getStationTracker();
        }
    }

    @Override
    public final SourceKind getSource() {
        // Ordinal 0 maps to PrimarySource, 1 to SecondarySource, and any other ordinal to null.
        int ordinal = getPlatform().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return SecondarySource.INSTANCE;
            }
            io.bidmachine.g.a();
            return null;
        }
        return PrimarySource.INSTANCE;
    }

    @Override
    public final boolean isNetworkInitialized() {
        // store must be an AdNetworkAdapter2 at runtime, or the cast throws ClassCastException.
        return ((AdNetworkAdapter2) store).isInitialized();
    }

    @Override
    public final SortedMap getEntries() {
        return getStationTracker().entries;
    }

    @Override
    public final boolean isReady() {
        // Resolves the tracker twice, each time through a fresh settings lookup; the unit is ready
        // only when the tracker is active and not expired.
        return getStationTracker().active
                && !getStationTracker().expired;
    }

    @Override
    public final AdCallbacks getPlatform() {
        return platform;
    }

    // Each variant reads its own pair of trackers from the station config.
    public final StationTracker getStationTracker() {
        byte variant = this.variant;
        KeyOrder order = KeyOrder.INSTANCE;
        // tracker stays null when the ordinal is neither 0 nor 1, so such calls return null.
        StationTracker tracker = null;
        AdCallbacks platform = this.platform;
        // Example: variant 1 with platform ordinal 0 returns config.secondPrimary, and with
        // ordinal 1 it returns config.secondSecondary.
        switch (variant) {
            case 0: {
                StationConfig config = getStationConfig();
                if (config != null) {
                    int ordinal = platform.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            tracker = config.firstSecondary;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        tracker = config.firstPrimary;
                    }
                } else {
                    // Without a config, each call builds a new tracker for name with an empty map
                    // sorted by KeyOrder, so changes made to it are not kept.
                    tracker = new StationTracker(name, false, new TreeMap<>(order), new TrackerStats(), "", false);
                }
                return tracker;
            }
            case 1: {
                StationConfig config = getStationConfig();
                if (config != null) {
                    int ordinal = platform.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            tracker = config.secondSecondary;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        tracker = config.secondPrimary;
                    }
                } else {
                    tracker = new StationTracker(name, false, new TreeMap<>(order), new TrackerStats(), "", false);
                }
                return tracker;
            }
            default: {
                StationConfig config = getStationConfig();
                if (config != null) {
                    int ordinal = platform.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            tracker = config.thirdSecondary;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        tracker = config.thirdPrimary;
                    }
                } else {
                    tracker = new StationTracker(name, false, new TreeMap<>(order), new TrackerStats(), "", false);
                }
                return tracker;
            }
        }
    }

    public final StationConfig getStationConfig() {
        // The result of find(name) is cast to StationConfig; getStationTracker treats null as no
        // config.
        return (StationConfig) ((SettingsHolder) ((AdNetworkAdapter2) store).getSettings())
                .find(name);
    }
}
