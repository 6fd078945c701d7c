package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The install attribution kept across starts: the first one (initial) and the latest (current),
 * with the markers of the attribution SDK's first start.
 */
class AttributionPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("ad_attribution", Context.MODE_PRIVATE)
    @JvmField val firstAdjustInitSession = Value(prefs, "first_adjust_init_session", false)
    @JvmField val oldVersionMarker = Value(prefs, "adjust_app_token", false)
    @JvmField val initialSource = Value(prefs, "initial_source", false)
    @JvmField val initialLabel = Value(prefs, "initial_label", false)
    @JvmField val initialValue = Value(prefs, "initial_value", true)
    @JvmField val currentSource = Value(prefs, "current_source", false)
    @JvmField val currentLabel = Value(prefs, "current_label", false)
    @JvmField val currentValue = Value(prefs, "current_value", true)

    /** One stored value (a text, or a number for [isDouble]); null removes it. */
    class Value(private val prefs: SharedPreferences, private val key: String, private val isDouble: Boolean) {
        fun isSet(): Boolean = prefs.contains(key)

        fun get(): Any? = prefs.getString(key, null)?.let { if (isDouble) it.toDouble() else it }

        fun set(value: Any?) {
            prefs.edit().putString(key, value?.toString()).apply()
        }
    }
}
