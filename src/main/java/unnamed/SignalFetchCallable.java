/*
 * Waits for the signal future stored under "gs" in a shared map. When it completes in time, it
 * copies two values from the result into a shared signal holder. The timeout comes from flags.a0()
 * and the tracer from tracers.a(112), both taken once at construction. Cast, wait and future
 * failures go to the tracer instead of propagating, and call returns null in every case.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzazp;
import com.google.android.gms.internal.ads.zzgei;
import com.google.android.gms.internal.ads.zzgjz;
import com.google.android.gms.internal.ads.zzgrf;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzifg;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignalFetchCallable implements zzgjz {
    public final Map signals;
    public final zzaya signalHolder;
    public final zzgrf tracer;
    public final long timeoutMillis;

    public SignalFetchCallable(zzaya signalHolder, Map signals, zzgei flags, zzgrh tracers) {
        this.signals = signals;
        this.signalHolder = signalHolder;
        this.tracer = tracers.a(112);
        this.timeoutMillis = flags.a0();
    }

    @Override
    public final Object call() {
        zzgrf tracer = this.tracer;
        try {
            try {
                tracer.a();
                // A missing "gs" entry skips all work. An entry that is not a SignalFuture throws
                // ClassCastException, which the catch below handles.
                Future future = (SignalFuture) this.signals.get("gs");
                if (future != null) {
                    // Blocks for at most timeoutMillis milliseconds. A timeout, interruption or
                    // failed future ends the call without touching the holder.
                    zzaza signal = (zzaza) future.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
                    if (signal != null) {
                        zzifg holder = this.signalHolder;
                        // Holding the holder's lock keeps the two writes together for any other
                        // code synchronizing on it.
                        synchronized (holder) {
                            zzazp value = signal.D0();
                            holder.m();
                            ((zzaza) holder.c).r0(value);
                            long timestamp = signal.A0();
                            holder.m();
                            ((zzaza) holder.c).Z(timestamp);
                        }
                    }
                }
            } catch (ClassCastException | InterruptedException | ExecutionException | TimeoutException e) {
                this.tracer.b(e);
            }
            return null;
        } finally {
            // tracer.c() runs on every exit, including the caught-failure path, pairing with
            // tracer.a() at the start.
            tracer.c();
        }
    }
}
