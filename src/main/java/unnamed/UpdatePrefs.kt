package unnamed

import android.content.Context

/**
 * How many times the update dialog was shown, kept in the app's preferences.
 */
class UpdatePrefs(context: Context) {
    private val preferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)

    var count: Int
        get() = preferences.getInt("update_show_count", 0)
        set(value) = preferences.edit().putInt("update_show_count", value).apply()
}
