/*
 * Hooks through which a task reports that it started, finished or failed.
 */
package unnamed;

public interface TaskCallbacks {
    void onError();

    void onFinish();

    void onStart();
}
