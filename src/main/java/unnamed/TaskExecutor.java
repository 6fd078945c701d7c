/*
 * Runs a Runnable within a given TaskContext; implementations decide the thread and the timing.
 */
package unnamed;

public interface TaskExecutor {
    void execute(TaskContext taskContext, Runnable runnable);
}
