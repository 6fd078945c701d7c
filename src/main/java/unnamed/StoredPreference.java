/*
 * Opens one string preference chosen by type. A type of 1 gives the "EUID" entry in the
 * identification settings file, and any other value gives the "fcm_token" entry in the FCM
 * settings file. Both entries default to an empty string and use their settings class's converter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class StoredPreference {
    public final Preference3 value;

    public StoredPreference(Context context, byte type) {
        switch (type) {
            default: {
                SharedPreferences preferences = PreferenceUtils.open(context, "com.lorrafen.fcm.FCM_SETTINGS");
                Converter converter = FcmSettings.CONVERTER;
                // getClass() acts as a null check, so a null converter throws here before the
                // store is built.
                converter.getClass();
                this.value = new PreferenceStore(preferences, converter).stringPref("fcm_token", "");
                break;
            }
            case 1: {
                SharedPreferences preferences = PreferenceUtils.open(context, "com.lorrafen.identification.IDENTIFICATION_SETTINGS");
                Converter converter = IdentificationSettings.CONVERTER;
                converter.getClass();
                this.value = new PreferenceStore(preferences, converter).stringPref("EUID", "");
                break;
            }
        }
    }
}
