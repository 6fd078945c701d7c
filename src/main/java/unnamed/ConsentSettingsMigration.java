/*
 * Copies consent values from an older SharedPreferences file into the typed stores held by
 * ConsentSettingsProvider. Each old key is read only if it is present, so a missing key leaves the
 * matching new value as it is. Integer and string codes are turned into enum values on the way
 * across, and each stored date fills both the date and the update-date preference. When the copy
 * is done, it deletes two keys from the default SharedPreferences and raises the shouldSync flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentSettingsMigration extends SettingsStore {
    public final Context context;
    public final ConsentSettingsProvider settings3;

    @Override
    public final String getPreferencesName() {
        return "com.lorrafen.consent.CONSENT_SETTINGS";
    }

    public ConsentSettingsMigration(Context context, ConsentSettingsProvider settings) {
        // CcpaLogs.INSTANCE is handed to the SettingsStore base, and the context is also kept for
        // the default-preferences lookup.
        super(context, CcpaLogs.INSTANCE);
        this.context = context;
        this.settings3 = settings;
    }

    @Override
    public final void migrateFromPreferences(final SharedPreferences oldPreferences) {
        final RegionSettings holder = this.settings3.regionSettings;
        final SettingsStore gdprEu = this.settings3.adsConsent;
        final SettingsStore gdprUs = this.settings3.ccpaConsent;
        final SettingsStore gdprGlobal = this.settings3.generalConsent;

        SharedPreferences preferences = ContextExtensions.getDefaultSharedPreferences(this.context);
        // Because of the contains() check, the default passed to the getter is never used. A key
        // that is present but set to false is still migrated as false.
        Boolean gdprPassed = oldPreferences.contains("gdpr_passed") ? oldPreferences.getBoolean("gdpr_passed", false) : null;
        if (gdprPassed != null) {
            this.settings3.gdprSettings.getPassedPreference().e(gdprPassed);
        }

        Boolean latEnabled = oldPreferences.contains("limit_ad_tracking") ? oldPreferences.getBoolean("limit_ad_tracking", false) : null;
        if (latEnabled != null) {
            this.settings3.latSettings.preferences.h("isLatEnabled").e(latEnabled);
        }

        Integer gdprState = oldPreferences.contains("gdpr_state") ? oldPreferences.getInt("gdpr_state", 0) : null;
        if (gdprState != null) {
            Region region;
            // The mapping is 0 to OTHER, 1 to EU and 2 to US_CA. Any other code, for example 3 or
            // -1, becomes UNKNOWN.
            switch(gdprState.intValue()) {
                case 0:
                    region = Region.OTHER;
                    break;
                case 1:
                    region = Region.EU;
                    break;
                case 2:
                    region = Region.US_CA;
                    break;
                default:
                    region = Region.UNKNOWN;
            }

            ByteConverter regionConverter = new ByteConverter((byte) 12);
            // UNKNOWN is the preference's default, and the ByteConverter serializes the Region
            // value.
            holder.preferences.l("region", Region.UNKNOWN, regionConverter).e(region);
        }

        String gdprDetection = oldPreferences.contains("gdpr_detection") ? oldPreferences.getString("gdpr_detection", null) : null;
        if (gdprDetection != null) {
            TypeDispatcher sourceConverter = new TypeDispatcher((byte) 12);
            RegionSource regionSource;
            // Only the exact string "no_response" maps to MANUAL. Any other detection value,
            // including an empty one, maps to SERVER.
            if (gdprDetection.equals("no_response")) {
                regionSource = RegionSource.MANUAL;
            } else {
                regionSource = RegionSource.SERVER;
            }

            holder.preferences.l("region_source", RegionSource.MANUAL, sourceConverter).e(regionSource);
        }

        Integer generalState = oldPreferences.contains("consent_easy_state") ? oldPreferences.getInt("consent_easy_state", 0) : null;
        if (generalState != null) {
            // Only 1 becomes ACCEPTED. Every other stored value, such as 0 or 2, becomes UNKNOWN,
            // and nothing here writes a rejected state.
            gdprGlobal.getStatePreference().e(generalState.intValue() == 1 ? ConsentState.ACCEPTED : ConsentState.UNKNOWN);
        }

        Long generalDate = oldPreferences.contains("consent_easy_date") ? oldPreferences.getLong("consent_easy_date", 0L) : null;
        if (generalDate != null) {
            long date = generalDate.longValue();
            // The one legacy timestamp fills both the date and the update date, because the old
            // file kept just a single date.
            gdprGlobal.getDatePreference().e(date);
            gdprGlobal.getUpdateDatePreference().e(date);
        }

        Boolean doNotSell = oldPreferences.contains("do_not_sell_option") ? oldPreferences.getBoolean("do_not_sell_option", false) : null;
        if (doNotSell != null) {
            // The mapping is inverted: a true do-not-sell option becomes REJECTED and false
            // becomes ACCEPTED.
            gdprUs.getStatePreference().e(doNotSell.booleanValue() ? ConsentStatus.REJECTED : ConsentStatus.ACCEPTED);
        }

        Long ccpaDate = oldPreferences.contains("ccpa_date") ? oldPreferences.getLong("ccpa_date", 0L) : null;
        if (ccpaDate != null) {
            long date = ccpaDate.longValue();
            gdprUs.getDatePreference().e(date);
            gdprUs.getUpdateDatePreference().e(date);
        }

        Integer adsState = oldPreferences.contains("consent_ads_state") ? oldPreferences.getInt("consent_ads_state", 0) : null;
        if (adsState != null) {
            // The mapping is -1 to REJECTED and 1 to ACCEPTED. Any other value, for example 0,
            // becomes UNKNOWN.
            IAConsentStatus adsStatus = adsState.intValue() == -1 ? IAConsentStatus.REJECTED : (adsState.intValue() == 1 ? IAConsentStatus.ACCEPTED : IAConsentStatus.UNKNOWN);
            gdprEu.getStatePreference().e(adsStatus);
        }

        Long adsDate = oldPreferences.contains("consent_ads_date") ? oldPreferences.getLong("consent_ads_date", 0L) : null;
        if (adsDate != null) {
            long date = adsDate.longValue();
            gdprEu.getDatePreference().e(date);
            gdprEu.getUpdateDatePreference().e(date);
        }

        SharedPreferences.Editor editor = preferences.edit();
        // These keys are removed from the default preferences, not from oldPreferences, and
        // apply() writes them without blocking.
        editor.remove("IABConsent_SubjectToGDPR");
        editor.remove("IABConsent_ConsentString");
        editor.apply();
        // The flag is set even when no legacy key was found.
        this.settings3.syncSettings.preferences.h("shouldSync").e(true);
    }
}
