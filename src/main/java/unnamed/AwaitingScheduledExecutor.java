/*
 * Scheduled thread pool that works in try-with-resources: close stops new submissions with
 * shutdown, then blocks the caller until every queued and running task has ended.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class AwaitingScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable{
    public AwaitingScheduledExecutor(int corePoolSize, ThreadFactory threadFactory)
    {
        super(corePoolSize, threadFactory);
    }

    @Override
    public final void close() {
        if((java.util.concurrent.ExecutorService)this != ForkJoinPool.commonPool())
        {
            if (!isTerminated())
            {
                shutdown();
                boolean wasInterrupted = false;
                // Waits in one-day slices until termination; the loop, not the timeout, decides
                // when to stop.
                while (!isTerminated()) {
                    try {
                        this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow, which interrupts
                        // running tasks and drops queued ones; waiting still goes on after it.
                        if (!wasInterrupted) {
                            shutdownNow();
                            wasInterrupted = true;
                        }
                    }
                }
                // Restores the interrupt status swallowed above so the caller still sees it.
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
