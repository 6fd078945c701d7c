package unnamed

import android.content.Context

/** The ads module's settings file, "ads_settings", behind typed preferences. */
class PreferencesHolder(context: Context) {
    @JvmField
    val sharedPreferences = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE)

    @JvmField
    val prefs = AdsPreferences(sharedPreferences)

    @JvmField
    val preferences: Any = prefs
}
