/*
 * Bundles a settings store, a debug switch and a logger with a cached value.
 */
package unnamed;

public final class ConsentSettings {
    /**
     * Volatile, so a value written on one thread is seen by other threads. It starts as null.
     */
    public volatile String cachedValue = null;
    public final SettingsStore settings;
    public final boolean debugEnabled;
    public final ConsentLogger logger;

    public ConsentSettings(SettingsStore settings, boolean debugEnabled, ConsentLogger logger) {
        this.settings = settings;
        this.debugEnabled = debugEnabled;
        this.logger = logger;
    }
}
