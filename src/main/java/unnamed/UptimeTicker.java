/*
 * Each run stores the current SystemClock.uptimeMillis() in lastTickMillis and calls notifyAll on
 * this object. Both constructors seed the timestamp with the uptime at creation and differ only in
 * mode, and both branches of run do the same work.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Records the uptime at which it last ran and wakes up threads waiting on it.
 */
public final class UptimeTicker implements Runnable {
    public final AtomicLong lastTickMillis;

    public final byte mode;

    public UptimeTicker(AnrKiller anrKiller) {
        this.mode = 0;
        this.lastTickMillis = new AtomicLong(SystemClock.uptimeMillis());
    }

    public UptimeTicker(Object mainTicker) {
        this.mode = 1;
        this.lastTickMillis = new AtomicLong(SystemClock.uptimeMillis());
    }

    @Override
    public final void run() {
        // notifyAll needs this object's monitor, or it throws IllegalMonitorStateException.
        synchronized (this) {
            switch (this.mode) {
                case 0:
                    this.lastTickMillis.set(SystemClock.uptimeMillis());
                    notifyAll();
                    break;
                default:
                    this.lastTickMillis.set(SystemClock.uptimeMillis());
                    notifyAll();
                    break;
            }
        }
    }
}
