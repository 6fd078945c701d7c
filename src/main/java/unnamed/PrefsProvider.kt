package unnamed

import android.content.Context
import android.content.SharedPreferences
import rateconfig.RateConfig

/**
 * The rate module's preferences: how often the dialog was asked for, shown and answered, and the
 * app session it was last shown in (each process start is a new session).
 */
class PrefsProvider(context: Context, kind: Byte) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE)

    private val session: Int = preferences.getInt("rate_session", 0) + 1

    init {
        preferences.edit().putInt("rate_session", session).apply()
    }

    fun getCurrentSession(): Int = session

    fun getRateCount(): Int = preferences.getInt("rate_count", 0)

    /**
     * Not yet rated, asked for at least minLaunches times, and not shown yet in this session.
     */
    fun shouldRate(config: RateConfig): Boolean {
        if (preferences.getBoolean("is_rated", false)) {
            return false
        }
        if (getRateCount() < config.minLaunches) {
            return false
        }
        return preferences.getInt("last_dialog_impression", 0) != session
    }
}
