@file:JvmName("ActivityFlows")

package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The activities that reach one of [statuses] (any status when empty), starting with the newest
 * tracked activity already in one of them.
 */
fun activityFlow(tracker: ActivityTracker, statuses: IntArray): Flow<Activity> =
    tracker.events
        .filter { (it as ActivityEvent).status.let { s -> statuses.isEmpty() || s in statuses } }
        .map { (it as ActivityEvent).activity }
        .onStart { tracker.findActivity(tracker.activities, statuses, null)?.let { emit(it) } }
