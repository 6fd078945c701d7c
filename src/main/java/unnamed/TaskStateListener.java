/*
 * Receives lifecycle notifications for a task identified by an int id, each with its Task;
 * progress adds an int amount and failure adds the Exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskStateListener {

    public void onFinished(int taskId, Task task);

    public void onPaused(int taskId, Task task);

    public void onProgress(int taskId, Task task, int progress);

    public void onFailed(int taskId, Task task, Exception e);

    public void onStarted(int taskId, Task task);
}
