/*
 * Wraps a ReleaseController in two suspend lambdas: one waits on owner.ready and then starts the
 * release work at most once, and the other calls A() on the active job, if there is one.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class ListenerReleaseJob(private val owner: ReleaseController) {
    fun runCleanupIfDue(): suspend (wb2) -> Unit = {
        fo5.m(owner.ready, m1(2, null, 11))
        val releaser = owner.releaser
        // the release work is started only once
        if ((releaser.started as AtomicBoolean).compareAndSet(false, true)) {
            rz9.E(releaser.scope as wb2, null, null, pg1(releaser, null, 7), 3)
        }
    }

    fun runPeriodicCheck(): suspend (Int) -> Unit = {
        try {
            owner.activeJob?.A()
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
