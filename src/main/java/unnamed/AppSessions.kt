package unnamed

import android.content.Context

/**
 * Counts the app's sessions: each process start is one more. [session] holds the first session's
 * number and the current one, so they differ from the second session on.
 */
class AppSessions(context: Context) {
    class Session(val initialValue: Int, val currentValue: Int)

    @JvmField
    val session: Session

    init {
        val prefs = context.getSharedPreferences("ads_sessions", Context.MODE_PRIVATE)
        val current = prefs.getInt("session_count", 0) + 1
        prefs.edit().putInt("session_count", current).apply()
        session = Session(1, current)
    }
}
