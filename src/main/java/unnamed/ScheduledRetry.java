package unnamed;

import com.google.android.gms.internal.ads.zzcun;

/**
 * Runnable used in two steps: kind 0 moves the work onto target.c's executor, and kind 1 calls
 * target.d there.
 */
public final class ScheduledRetry implements Runnable {
    public final byte kind;
    public final zzcun target;
    public final int remaining;
    public final int value;

    public ScheduledRetry(zzcun target, int remaining, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.remaining = remaining;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Re-posts a kind 1 copy with the same values, so the decrement below happens on
                // the executor.
                this.target.c.execute(new ScheduledRetry(this.target, this.remaining, this.value, (byte) 1));
                return;
            default:
                // Passes one less than remaining, for example remaining 3 calls d(2, value).
                this.target.d(this.remaining - 1, this.value);
                return;
        }
    }
}
