/*
 * Callback contract with start, pause and stop notifications, which implementers receive in
 * whatever order the caller sends them.
 */
package unnamed;

public interface LifecycleCallbacks {

    void onStart();

    void onPause();

    void onStop();
}
