/*
 * Returns milliseconds since boot, counting deep sleep, as a boxed Long, so wall-clock changes do
 * not affect it.
 */
package clock;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeClock implements Function0 {
    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
