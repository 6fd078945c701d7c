/*
 * Implements zzbl's a() by returning System.nanoTime(), a monotonic nanosecond reading.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbl;

public final class SystemNanoClock
extends zzbl {
    @Override
    public final long a() {
        return System.nanoTime();
    }
}
