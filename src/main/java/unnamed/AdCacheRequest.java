/*
 * Resolves the CacheTracker for one ad type and key. getBaseTracker and getTracker both read the
 * current CacheConfig and pick a tracker by the platform's enum ordinal, or build a fresh one when
 * no config exists.
 */
package unnamed;

public final class AdCacheRequest extends AdCacheBase {

    public final AdCallbacks platform;

    public AdCacheRequest(AdCallbacks platform, AdType type, String key) {
        super(type, key);
        this.platform = platform;
    }

    @Override
    public final Tracker getBaseTracker() {
        return getTracker();
    }

    @Override
    public final CacheTracker getTracker() {
        CacheConfig config = getConfig();
        // Ordinal 0 gives primaryTracker, 1 gives secondaryTracker, and any other ordinal returns
        // null.
        if (config != null) {
            int ordinal = platform.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return config.secondaryTracker;
                }
                io.bidmachine.g.a();
                return null;
            }
            return config.primaryTracker;
        }
        // Without a config, each call builds a new, unshared tracker.
        return new CacheTracker(new TrackerStats(), key, "", false);
    }

    @Override
    public final AdCallbacks getPlatform() {
        return platform;
    }
}
