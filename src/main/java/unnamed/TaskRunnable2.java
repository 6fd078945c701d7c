/*
 * Base Runnable whose run calls the subclass's runTask and routes any Exception it throws into the
 * optional TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable {

    public final TaskCompletionSource completionSource;

    public TaskRunnable2() {
        this.completionSource = null;
    }

    public TaskRunnable2(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            runTask();
        } catch (Exception e) {
            // Errors and other non-Exception throwables propagate; with no completion source, as
            // after the no-arg constructor, the exception is dropped.
            TaskCompletionSource taskCompletionSource = this.completionSource;
            if (taskCompletionSource != null) {
                taskCompletionSource.trySetException(e);
            }
        }
    }

    public abstract void runTask();
}
