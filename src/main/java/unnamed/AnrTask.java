package unnamed;

import android.util.Log;

/**
 * A test "application not responding": run on the main thread, it blocks it for good, so the
 * system's ANR watchdog reports the app.
 */
public final class AnrTask implements Runnable {
    public final byte kind;

    public AnrTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.w("[EasyUtils]", "Anr: blocking the main thread");
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException ignored) {
                // Keep blocking; an ANR test never ends by itself.
            }
        }
    }
}
