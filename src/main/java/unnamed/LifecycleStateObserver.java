/*
 * Drives a composition's recomposer from lifecycle events. On create it launches a task
 * undispatched. On start it releases continuations waiting in the frame clock's pending queue,
 * then wakes the composition if it was stopped. On stop it marks the composition stopped, and on
 * destroy it disposes it. Stopped is the shared flag, under dispatcherHolder.lock, that ties stop
 * to the next start.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleStateObserver implements StateObserver {

    public final CoroutineContext lifecycleScope;
    /**
     * May be null, in which case start only wakes the composition.
     */
    public final FrameCallbackContext stateHolder;
    public final Composition dispatcherHolder;
    public final ResultHolder resumeState;

    public LifecycleStateObserver(CoroutineContext lifecycleScope,
                                  FrameCallbackContext stateHolder,
                                  Composition dispatcherHolder,
                                  ResultHolder resumeState) {
        this.lifecycleScope = lifecycleScope;
        this.stateHolder = stateHolder;
        this.dispatcherHolder = dispatcherHolder;
        this.resumeState = resumeState;
    }

    @Override
    public final void onStateChanged(StateOwner source, StateEvent event) {
        switch (event) {
            case ON_CREATE: {
                // UNDISPATCHED runs the task on the calling thread until its first suspension.
                CoroutineLauncher.launch(lifecycleScope, null,
                        CoroutineStart.UNDISPATCHED,
                        new BidSuspendTask(resumeState, dispatcherHolder, source, this, null, (byte) 15),
                        1);
                break;
            }
            case ON_START: {
                FrameCallbackContext frameClock = stateHolder;
                if (frameClock != null) {
                    PendingQueue pending = (PendingQueue) frameClock.target;

                    synchronized (pending.lock) {
                        boolean isResumed;

                        // Taking the same monitor again is allowed because Java locks are
                        // re-entrant.
                        synchronized (pending.lock) {
                            isResumed = pending.resumed;
                        }

                        // Runs at most once: resumed stays true afterwards, so later starts skip
                        // the drain.
                        if (!isResumed) {
                            // Swap the queues so resumed continuations cannot enqueue into the list being drained
                            ArrayList temp = (ArrayList) pending.queued;
                            pending.queued = (ArrayList) pending.spare;
                            pending.spare = temp;
                            // Continuations queued during the loop go into the new queued list, so
                            // the list being iterated never grows under it.
                            pending.resumed = true;

                            int count = temp.size();
                            for (int i = 0; i < count; i++) {
                                ((kotlin.coroutines.Continuation) temp.get(i))
                                        .resumeWith(kotlin.Unit.INSTANCE);
                            }

                            // Clearing lets the drained list serve as the empty spare at the next
                            // swap.
                            temp.clear();
                        }

                    }
                }

                Composition dispatcherHolder = this.dispatcherHolder;
                ContinuationProvider continuationProvider = null;

                // The continuation is taken under the lock but resumed after the lock is released,
                // so its code does not run while holding dispatcherHolder.lock.
                synchronized (dispatcherHolder.lock) {
                    if (dispatcherHolder.stopped) {
                        dispatcherHolder.stopped = false;

                        continuationProvider = dispatcherHolder.takeContinuation();
                    }
                }

                if (continuationProvider != null) {
                    ((ResumableContinuation) continuationProvider).resumeWith(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                Composition dispatcherHolder = this.dispatcherHolder;

                synchronized (dispatcherHolder.lock) {
                    dispatcherHolder.stopped = true;
                }
                break;
            }
            case ON_DESTROY: {
                Composition dispatcherHolder = this.dispatcherHolder;
                dispatcherHolder.dispose();
                break;
            }
            case ON_RESUME:
            case ON_PAUSE:
            case ON_ANY:
                break;
            default:
                io.bidmachine.g.a();
                break;
        }
    }
}
