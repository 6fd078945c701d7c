/*
 * Produces one of two values for the preference holder, chosen by variant: variant 0 builds a Gson
 * instance with the holder's custom type adapters, and any other variant reads a stored double.
 */
package unnamed;

import com.google.gson.GsonBuilder;

public final class GsonProvider implements Action {
    public final byte variant;
    public final AdsStabilityPreferences preferences;

    public GsonProvider(AdsStabilityPreferences adsStabilityPreferences, byte b) {
        this.variant = b;
        this.preferences = adsStabilityPreferences;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AdsStabilityPreferences adsStabilityPreferences = this.preferences;
                // The holder's single preferenceFactory serves both PreferenceEntry and
                // PreferenceSection, so both types share one adapter.
                return new GsonBuilder().registerTypeAdapter(AnrKillerConfig.class, new AnrConfigAdapter()).registerTypeAdapter(PreferenceEntry.class, adsStabilityPreferences.preferenceFactory).registerTypeAdapter(PreferenceSection.class, adsStabilityPreferences.preferenceFactory).registerTypeAdapter(MemoryInfo.class, new MemoryInfoJsonAdapter()).registerTypeAdapter(AdRecord.class, new AdJsonAdapter()).create();
            default:
                // Passes 0.0 as the default for the read.
                return this.preferences.valueStore.readDouble("p84bSwyXg8BsjqMX", 0.0d);
        }
    }
}
