package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's process lifecycle as status codes: 100 created, 101 started (in front), 102 resumed;
 * 200 paused, 201 stopped, 202 destroyed.
 */
class ApplicationTracker(private val owner: LifecycleOwner = ProcessLifecycleOwner.get()) {

    /** With [emitCurrent], the current state's code comes first. */
    fun asFlow(emitCurrent: Boolean): Flow<Int> = callbackFlow {
        // Adding an observer replays the current state; without emitCurrent those codes are skipped.
        var replaying = !emitCurrent
        val observer = LifecycleEventObserver { _, event ->
            if (!replaying) code(event)?.let { trySend(it) }
        }
        owner.lifecycle.addObserver(observer)
        replaying = false
        awaitClose { owner.lifecycle.removeObserver(observer) }
    }.flowOn(Dispatchers.Main.immediate)

    private fun code(event: Lifecycle.Event): Int? = when (event) {
        Lifecycle.Event.ON_CREATE -> 100
        Lifecycle.Event.ON_START -> 101
        Lifecycle.Event.ON_RESUME -> 102
        Lifecycle.Event.ON_PAUSE -> 200
        Lifecycle.Event.ON_STOP -> 201
        Lifecycle.Event.ON_DESTROY -> 202
        Lifecycle.Event.ON_ANY -> null
    }
}
