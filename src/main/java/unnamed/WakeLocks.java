/*
 * Creates wake locks whose tag gets a "WorkManager: " prefix and records each one with that full
 * tag in WakeLockRegistry under its lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocks {
    public static final String TAG = WorkLogger.tagFor("WakeLocks");

    public static final PowerManager.WakeLock createWakeLock(Context context, String tag) {
        context.getClass();
        Object systemService = context.getApplicationContext().getSystemService("power");
        systemService.getClass();
        PowerManager powerManager = (PowerManager) systemService;
        String lockTag = "WorkManager: ".concat(tag);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK; a tag of sync gives the lock tag WorkManager:
        // sync.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, lockTag);
        // Remember every created wake lock together with its tag.
        synchronized (WakeLockRegistry.LOCK) {
            WakeLockRegistry.WAKE_LOCKS.put(wakeLock, lockTag);
        }
        wakeLock.getClass();
        return wakeLock;
    }
}
