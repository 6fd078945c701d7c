/*
 * Keeps at most one BackPressedCallback wrapping the fallback runnable. Registering again while
 * one exists does nothing, and unregistering clears it so the next registration builds a fresh
 * one.
 */
package unnamed;

public class BackPressedDispatcher {
    public final Runnable fallbackRunnable;
    public BackPressedCallback callback = null;
    public boolean enabled = true;

    public BackPressedDispatcher(Runnable runnable) {
        this.fallbackRunnable = runnable;
    }

    public void registerOnBackPressedCallback() {
        if (this.callback != null) {
            return;
        }
        Runnable runnable = this.fallbackRunnable;
        this.callback = new BackPressedCallback(runnable);
    }

    public void unregisterOnBackPressedCallback() {
        this.callback = null;
    }
}
