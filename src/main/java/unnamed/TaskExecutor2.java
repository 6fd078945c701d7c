/*
 * Executor with two modes, chosen by the constructor. Built with an ExecutorService (mode 0),
 * execute hands work to that service. The enqueue methods chain each task onto the previous Task
 * under the lock, so queued work starts only after the earlier task completes. Built with no
 * arguments, execute runs a runnable inline when called from the thread held in tail, and
 * otherwise submits it to a one-thread pool.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzcx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor2 implements Executor {
    public final byte mode;
    public final Object executor;
    public Object tail;
    public final Object lock;

    // In this mode the fields hold a thread counter, the worker thread and the single-thread pool.
    public TaskExecutor2() {
        this.mode = 1;
        this.executor = new AtomicInteger(1);
        this.tail = new WeakReference<>(null);
        final zzcx rejectedExecutionHandler = new zzcx(this);
        final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        final TimeUnit seconds = TimeUnit.SECONDS;
        // One core and one maximum thread with an unbounded queue run tasks one at a time, in
        // order. allowCoreThreadTimeOut lets that thread exit after 30 idle seconds.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, seconds, workQueue, rejectedExecutionHandler);
        this.lock = executor;
        executor.allowCoreThreadTimeOut(true);
    }

    public TaskExecutor2(final ExecutorService executorService) {
        this.mode = 0;
        this.lock = new Object();
        this.tail = Tasks.forResult((Object) null);
        this.executor = executorService;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (mode) {
            default: {
                // Running inline on the worker thread avoids queuing behind the task that is
                // currently executing on it.
                if (Thread.currentThread() == ((WeakReference) tail).get()) {
                    runnable.run();
                } else {
                    ((ThreadPoolExecutor) this.lock).execute(runnable);
                }
                break;
            }
            case 0: {
                ((ExecutorService) this.executor).execute(runnable);
                break;
            }
        }
    }

    public Task enqueue(final Runnable runnable) {
        synchronized (this.lock) {
            // Replacing tail inside the lock stops concurrent callers from chaining onto the same
            // task. continueWithTask runs the continuation whether the previous task succeeded or
            // failed.
            final Task continueWithTask = ((Task) this.tail).continueWithTask((ExecutorService) this.executor, new RunnableContinuation(runnable));
            this.tail = continueWithTask;
            return continueWithTask;
        }
    }

    public Task enqueueCallable(final Callable callable) {
        synchronized (this.lock) {
            final Task continueWithTask = ((Task) this.tail).continueWithTask((ExecutorService) this.executor, new CallableContinuation(callable, (byte) 16));
            this.tail = continueWithTask;
            return continueWithTask;
        }
    }
}
