/*
 * Opt-in settings store that starts in OptInState.UNKNOWN and adds two boolean preferences:
 * optIn_applies, built directly on the context's SharedPreferences with default false, and
 * optIn_migrateFromGdpr, built through the registry.
 */
package unnamed;

import android.content.SharedPreferences;

public final class GdprOptInPreference extends SettingsStore {
    public final PreferenceStorage optInApplies;
    public final PreferenceStorage migrateFromGdpr;

    public GdprOptInPreference(PreferenceRegistry registry) {
        super(registry, OptInState.UNKNOWN, new MiscHelpers((byte) 23));
        PrivacyContext privacyContext = (PrivacyContext) registry.scope;
        // The name goes through registry.keyFor, so it is stored under the registry's key rather
        // than the bare string.
        String optInAppliesKey = registry.keyFor("optIn_applies");

        PrefsBackend api = (PrefsBackend) privacyContext.holder;
        ServiceHolder2 storage = new ServiceHolder2((SharedPreferences) api.primary, optInAppliesKey, Boolean.FALSE, SharedHelpers.BOOLEAN_TYPE, (PrefsObserver) api.secondary);
        this.optInApplies = new PreferenceStorage(storage);

        this.migrateFromGdpr = registry.booleanPreference("optIn_migrateFromGdpr");
    }
}
