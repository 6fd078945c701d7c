/*
 * Offers a suspending awaitFrame that resumes with a frame callback's result, with the constructor
 * choosing among three strategies. Mode 0 posts to an Android Choreographer. Mode 1 registers a
 * request with a step factory for a frame source. Mode 2 first waits until a gate opens, then
 * delegates to another FrameCallbackContext. Each strategy registers a cancellation handler on the
 * suspended continuation.
 */
package unnamed

import android.view.Choreographer
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameCallbackContext private constructor(val mode: Byte, val source: Any?, val target: Any?) :
    FrameClock {
        /**
         * Mode 2 wraps an existing clock behind a fresh gate built with 7.
         */
        constructor(clock: FrameCallbackContext) : this(2, clock, Gate(7))
        constructor(choreographer: Choreographer, dispatcher: FrameDispatcher) : this(0, choreographer, dispatcher)
        constructor(frameSource: FrameSource) : this(1, frameSource, StepFactory(5))

    override suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        return when (mode.toInt()) {
            0 -> {
                val dispatcher = target as FrameDispatcher
                val choreographer = source as Choreographer
                suspendCancellableCoroutine<R> { continuation ->
                    val callback = FrameResumer(continuation, this, onFrame)
                    // Callbacks for the dispatcher's own choreographer are batched into its next frame.
                    if (dispatcher.choreographer == choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.pendingCallbacks.add(callback)
                            // The frameScheduled flag, checked and set under the lock, keeps one
                            // dispatch callback posted per batch, however many waiters join before
                            // the frame fires.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                            }
                        }
                        continuation.invokeOnCancellation(CancelCallback(dispatcher, callback, 4))
                    } else {
                        // Any other choreographer gets its own direct frame callback, with no
                        // batching.
                        choreographer.postFrameCallback(callback)
                        continuation.invokeOnCancellation(CancelCallback(this, callback, 5))
                    }
                }
            }
            1 -> suspendCancellableCoroutine<R> { continuation ->
                val factory = target as StepFactory
                // The request carries both the continuation and the onFrame function, so whatever
                // the factory calls back with the request can resume the caller.
                val request = ErrorLog()
                request.continuation = continuation
                request.onFrame = onFrame
                val handle = factory.register(request, source as FrameSource)
                continuation.invokeOnCancellation(HandleDisposer(handle, 5))
            }
            else -> {
                // Waits until the gate is open, then delegates to the wrapped clock.
                val gate = target as Gate
                // Only the flag read is locked, so an open gate lets callers skip suspension
                // entirely.
                val isOpen = synchronized(gate.lock) { gate.isOpen }
                if (!isOpen) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(gate.lock) {
                            (gate.awaiters as ArrayList<Any?>).add(continuation)
                        }
                        continuation.invokeOnCancellation(CancelCallback(gate, continuation, 17))
                    }
                }
                val clock = source as FrameCallbackContext
                // The wrapped clock's result is returned as is, so the caller sees its onFrame
                // result.
                clock.awaitFrame(onFrame)
            }
        }
    }

    override val key: CoroutineContext.Key<*>
        get() = MiscHelpers.KIND_4
}
