/*
 * Returns wall-clock time in milliseconds since the epoch, boxed as a Long.
 */
package clock;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeClock implements Function0 {
    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
