package unnamed

import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lifecycle.AppLifecycle
import session.Session

/**
 * Tells its listeners when the app goes to the background (102) and comes back (101), with the
 * time it was away. The time it went away is stored, so the gap counts across process starts.
 */
internal class AppLifecycleTracker(private val store: SessionStore, appState: AppLifecycleObserver) {
    private val listeners = CopyOnWriteArraySet<TimeSource2>()

    init {
        // The app's state from the locator's observer; its first value (background) is no change.
        UnityScope.launch(start = CoroutineStart.UNDISPATCHED) {
            appState.fetch(false).collect { onAppState((it as Number).toInt()) }
        }
    }

    fun addListener(listener: TimeSource2) {
        listeners.add(listener)
    }

    /** The time since the app was last seen coming or going; 0 on its first start. */
    fun getBackgroundDuration(): Long {
        val since = store.preferences.getLong("heartbeat_time", 0L)
        return if (since == 0L) 0L else System.currentTimeMillis() - since
    }

    private fun onAppState(state: Int) {
        val sessionState = if (state == AppLifecycle.BACKGROUND) Session.MAY_STOP else Session.STARTED
        val elapsed = getBackgroundDuration()
        // The last time the app was seen: when it went away, or came back.
        store.preferences.edit().putLong("heartbeat_time", System.currentTimeMillis()).apply()
        for (listener in listeners) {
            listener.update(sessionState, if (sessionState == Session.MAY_STOP) 0L else elapsed)
        }
    }
}
