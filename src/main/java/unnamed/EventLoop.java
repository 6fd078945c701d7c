/*
 * Base for an event loop that keeps a lazily created FIFO task queue and runs one task per
 * runNextTask call. It also keeps a two-part use count; once closed is set, a decrement that
 * brings the count to zero or below triggers shutdown. limitedParallelism returns the loop itself
 * rather than a separate view.
 */
package unnamed;

public abstract class EventLoop extends Dispatcher {
    public static final int ZERO;
    public long refCount;
    public boolean closed;
    public TaskQueue taskQueue;

    public abstract long nextTimeNanos();

    public abstract void shutdown();

    @Override // unnamed.Dispatcher
    public final Dispatcher limitedParallelism(int i) {
        ResultKt.checkParallelism(1);
        return this;
    }

    public final void decrementRefCount(boolean z) {
        // A true argument moves the count by 2^32 (4294967296) and a false one by 1, so the two
        // kinds of use are counted apart in one long. For example, one true and one false
        // increment give 4294967297.
        long j = this.refCount - (z ? 4294967296L : 1L);
        this.refCount = j;
        if (j <= 0 && this.closed) {
            shutdown();
        }
    }

    public final void enqueue(Task task) {
        TaskQueue taskQueue = this.taskQueue;
        if (taskQueue == null) {
            taskQueue = new TaskQueue();
            this.taskQueue = taskQueue;
        }
        taskQueue.addLast(task);
    }

    public final void incrementRefCount(boolean z) {
        long j = this.refCount + (z ? 4294967296L : 1L);
        this.refCount = j;
        if (z) {
            return;
        }
        // Only a false increment sets closed, which enables the shutdown check in
        // decrementRefCount.
        this.closed = true;
    }

    public final boolean runNextTask() {
        TaskQueue taskQueue = this.taskQueue;
        if (taskQueue != null) {
            // Returns false when no queue exists yet or it is empty, so callers can loop until
            // false to drain it.
            Task removeFirstOrNull = (Task) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
            if (removeFirstOrNull != null) {
                removeFirstOrNull.run();
                return true;
            }
            return false;
        }
        return false;
    }

    static {
        ZERO = 0;
    }
}
