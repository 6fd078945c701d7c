/*
 * Dispatches coroutine blocks by queueing them in taskQueue and posting frameCallback to both the
 * Handler and the Choreographer. m enqueues under lock and posts only when no dispatch is pending,
 * so many blocks share one post. drainQueue takes the blocks off in order and clears
 * dispatchPosted once it finds the queue empty. The lock guards the queue and both flags.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerDispatcher extends mb2 {

    public static final uj8 defaultContext = new uj8(new LazyServiceFactory((byte) 11));
    public static final m00 frameScheduler = new m00((byte) 0);

    public final Choreographer choreographer;
    public final Handler handler;

    public final Object lock;
    public final cb0 taskQueue;
    public ArrayList pendingTasks;
    public ArrayList nextTasks;

    public final n00 frameCallback;
    public final q00 frameDispatcher;

    public boolean framePosted;
    public boolean dispatchPosted;

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();

        this.taskQueue = new cb0();
        this.pendingTasks = new ArrayList();
        this.nextTasks = new ArrayList();

        this.frameCallback = new n00(this);
        this.frameDispatcher = new q00(choreographer, this);
    }

    @Override
    public final void m(kb2 coroutineContext, Runnable block) {
        synchronized (lock) {
            taskQueue.addLast(block);

            // For example, three m calls before any drain post frameCallback once and leave three
            // blocks queued.
            if (!dispatchPosted) {
                dispatchPosted = true;
                handler.post(frameCallback);

                if (!framePosted) {
                    framePosted = true;
                    choreographer.postFrameCallback(frameCallback);
                }
            }
        }
    }

    public final void drainQueue() {
        boolean shouldDrainAgain;

        do {
            while (true) {
                // Pull one queued task under lock, then run it outside the lock.
                Runnable task;
                synchronized (lock) {
                    task = (Runnable) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
                }

                if (task == null) {
                    break;
                }

                // While the task runs, other threads can still enqueue; a block that this task
                // dispatches joins the tail and runs in this same loop.
                task.run();
            }

            // Loop again if tasks arrived meanwhile; otherwise allow a new dispatch to be posted.
            synchronized (lock) {
                shouldDrainAgain = !taskQueue.isEmpty();
                if (!shouldDrainAgain) {
                    // Clearing the flag under the same lock as the empty check means the next m
                    // call posts frameCallback again.
                    dispatchPosted = false;
                }
            }
        } while (shouldDrainAgain);
    }
}
