/*
 * Keeps the app's foreground or background state in a state flow, driven by activity events from
 * the tracker. The context constructor starts collecting tracker events at once in UnityScope. A
 * status of 101 with exactly one started activity moves the state to foreground, and a status of
 * 201 with no started activities moves it to background. onStateChanged ignores a repeat of the
 * current state, logs the change and only then publishes it, so the log line comes before
 * collectors see the new value.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.logging.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.AppLifecycle

internal class AppLifecycleObserver {
    // 100 = background, 101 = foreground
    val appState: MutableStateFlow<Any>

    constructor(i: Int) {
        appState = MutableStateFlow(IntArray(i))
    }

    constructor(
        context: Context,
        tracker: ActivityTracker,
    ) {
        context.applicationContext as Application

        appState = MutableStateFlow(100)
        // Collecting starts at once, so no activity event after the locator's creation is missed.
        UnityScope.launch(start = CoroutineStart.UNDISPATCHED) {
            tracker.events.collect { onActivityEvent(tracker, it as ActivityEvent) }
        }
    }

    private fun onActivityEvent(tracker: ActivityTracker, activityEvent: ActivityEvent) {
        val intValue = activityEvent.status
        if (intValue != 101) {
            if (intValue == 201 && tracker.startedCount == 0) {
                onStateChanged(AppLifecycle.BACKGROUND)
            }
        } else if (tracker.startedCount == 1) {
            onStateChanged(AppLifecycle.FOREGROUND)
        }
    }

    fun fetch(filter: Boolean): Flow<Any> {
        // With filter off, the current value is dropped so only later changes arrive; with filter
        // on and the app already in the foreground, the current value is delivered first.
        return appState.drop(
            if (filter) (if ((appState.value as Number).toInt() == AppLifecycle.FOREGROUND) 0 else 1) else 1
        )
    }

    suspend fun observeState(collector: FlowCollector<Any>) {
        appState.collect(collector)
    }

    fun onStateChanged(state: Int) {
        if (state == (appState.value as Number).toInt()) return
        val text =
            when (state) {
                AppLifecycle.BACKGROUND -> "background"
                AppLifecycle.FOREGROUND -> "foreground"
                else -> "Not Implemented!"
            }
        val channel = LogConfigurator.log
        if (channel.isEnabled) {
            channel.logger.log(Level.INFO, "[Application] $text")
        }
        appState.value = state
    }
}
