/*
 * Pairs a value with an absolute deadline on the clock's elapsed-realtime timeline; for example,
 * elapsedRealtime 10000 plus 5000 ms expires at 15000.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

public final class ExpiringEntry {

    public final EntryValue target;
    public final Clock clock;
    public final long expiresAt;

    public ExpiringEntry(EntryValue fallback, long expirationMillis, Clock clock) {
        this.target = fallback;
        this.clock = clock;
        this.expiresAt = clock.elapsedRealtime() + expirationMillis;
    }
}
