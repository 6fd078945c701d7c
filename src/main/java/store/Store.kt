/*
 * Each call builds a new boolean preference over the shared file, and a key never written reads as
 * false.
 */
package store

import android.content.SharedPreferences
import prefs.PreferenceImpl

/** Typed preferences over one SharedPreferences file. */
class Store(private val preferences: SharedPreferences) {
    fun preference(key: String): PreferenceImpl<Boolean> =
        PreferenceImpl(preferences, key, { p, k -> p.getBoolean(k, false) }, { e, k, v -> e.putBoolean(k, v) })
}
