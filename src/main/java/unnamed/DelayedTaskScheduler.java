/*
 * Schedules work through a lazily held DelegateScheduler, or by posting a DispatchTask2 to the
 * main looper when delayMillis is positive. delayMillis and the other mutable static fields are
 * shared by all callers. INSTANCE is created once in the static initializer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedTaskScheduler implements TaskScheduler {
    public static PendingTask pendingTask;
    public static TaskCallback callback;
    public static long delayMillis;

    public static final DelayedTaskScheduler INSTANCE;
    public static final LazyHolder lazyScheduler;
    public static final AtomicBoolean initialized;

    @Override
    public final Task schedule(ByteConverter app) {
        // Without a positive delay the task is handed straight to the lazily created scheduler.
        if (delayMillis <= 0) {
            Task<Void> task = ((DelegateScheduler) lazyScheduler.getValue()).schedule(app);
            task.getClass();
            return task;
        } else {
            final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            // The handler is bound to the main looper, so the posted DispatchTask2 runs on the
            // main thread whichever thread calls schedule.
            final Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new DispatchTask2(source, (byte) 3), delayMillis);

            // The returned task is tied to source, so its outcome rests on what the posted
            // DispatchTask2 does with source.
            final Task<Void> task = source.getTask();
            task.getClass();
            return task;
        }
    }

    static {
        INSTANCE = new DelayedTaskScheduler();
        final SchedulerFactory factory = new SchedulerFactory((byte) 14);
        lazyScheduler = new LazyHolder(factory);
        initialized = new AtomicBoolean(false);
    }
}
