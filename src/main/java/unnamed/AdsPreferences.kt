package unnamed

import android.content.SharedPreferences

/**
 * Typed preferences of the ads module over one SharedPreferences. As in PreferenceStore, intPref
 * takes the default first and the key second.
 */
class AdsPreferences(private val prefs: SharedPreferences) {

    fun booleanPref(key: String, defaultValue: Boolean): AdsPreference<Boolean> =
        AdsPreference({ prefs.getBoolean(key, defaultValue) }, { prefs.edit().putBoolean(key, it).apply() })

    fun intPref(defaultValue: Int, key: String): AdsPreference<Int> =
        AdsPreference({ prefs.getInt(key, defaultValue) }, { prefs.edit().putInt(key, it).apply() })

    fun longPref(defaultValue: Long, key: String): AdsPreference<Long> =
        AdsPreference({ prefs.getLong(key, defaultValue) }, { prefs.edit().putLong(key, it).apply() })
}

/** One stored value: read on every [get], written with apply() on [set]. */
class AdsPreference<T>(private val read: () -> T, private val write: (T) -> Unit) {
    fun get(): T = read()

    fun set(value: T) {
        write(value)
    }
}
