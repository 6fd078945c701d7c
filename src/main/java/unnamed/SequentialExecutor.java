/*
 * Serializes tasks onto a delegate executor: execute appends each task to a shared queue and
 * submits the single QueueWorker only when state shows no worker already queued or running.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
  public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

  public final Executor delegate;
  public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

  /** Worker state: 1 idle, 2 queuing, 3 queued, 4 running. */
  public int state = 1;

  public long workerRunCount = 0;

  public final QueueWorker worker = new QueueWorker(this);

  public SequentialExecutor(Executor delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  @Override
  public final void execute(final Runnable task) {
    Preconditions.checkNotNull(task);
    final Runnable submittedTask;
    final long oldRunCount;
    synchronized (queue) {

      // With a worker already queued or running, the task is only appended and the delegate is not
      // called.
      if (state == 4 || state == 3) {
        queue.add(task);
        return;
      }

      oldRunCount = workerRunCount;
      submittedTask = new RunnableWrapper(task, (byte) 1);
      queue.add(submittedTask);
      state = 2;
    }

    try {
      delegate.execute(worker);
    } catch (RuntimeException | Error t) {
      synchronized (queue) {
        boolean removed =
            (state == 1 || state == 2)
                && queue.removeLastOccurrence(submittedTask);

        if (!(t instanceof RejectedExecutionException) || removed) {
          throw t;
        }
      }
      return;
    }

    // Advances queuing to queued only if workerRunCount shows no run began since the hand-off; the
    // unlocked check is repeated under the lock.
    if (state == 2) {
      synchronized (queue) {

        if (workerRunCount == oldRunCount && state == 2) {
          state = 3;
        }
      }
    }
  }

  @Override
  public final String toString() {
    return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
  }
}
