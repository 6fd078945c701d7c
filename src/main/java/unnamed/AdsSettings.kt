package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The ads module's stored settings that the analytics read and write directly. */
class AdsSettings(context: Context) {
    class Store(@JvmField val preferences: SharedPreferences)

    class Pref(@JvmField val key: String, @JvmField val store: Store)

    @JvmField
    val store = Store(context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE))

    @JvmField
    val lastAppVersionPref = Pref("last_app_version", store)

    @JvmField
    val stabilityPrefs = AdsStabilityPreferences(context)
}
