package app.utils

import android.content.Context
import android.content.SharedPreferences

object PrefsUtils {
    /** The app's default preferences, where the IAB keys live. */
    @Suppress("DEPRECATION")
    fun getPrefs(context: Context): SharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
}

/** The stored value under [key] when it has type [T], else [default]. */
inline fun <reified T> SharedPreferences.getValueOrDefault(key: String, default: T?): T? = all[key] as? T ?: default
