/*
 * Completes a Task from a service's result Bundle: an error.code of 0 sets a null result, and any
 * other value fails the task with an ErrorCodeException that carries the code.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskBundleCallback extends ServiceTaskCallback {
    @Override
    public final void onResult(Bundle bundle) {
        super.onResult(bundle);
        // A missing key reads as -2, so a bundle without error.code fails the task with code -2;
        // the try variants leave an already completed task unchanged.
        int i = bundle.getInt("error.code", -2);
        TaskCompletionSource source = this.taskSource;
        if (i != 0) {
            source.trySetException(new ErrorCodeException(bundle.getInt("error.code", -2)));
            return;
        }
        source.trySetResult(null);
    }

    public TaskBundleCallback(ServiceClient context, ServiceLogger listener, TaskCompletionSource source) {
        super(context, listener, source);
    }
}
