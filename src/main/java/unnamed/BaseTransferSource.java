/*
 * Keeps a list of transfer listeners and reports a transfer's start, byte counts and end to each
 * one, cast to hn2 and under that listener's lock. Only sources built with isNetwork true change
 * listener state; other sources run the loops but leave listeners untouched. Callers go start, any
 * number of byte reports, then end. Start stores the dataSpec and byte reports add into h. End
 * folds h and the elapsed time into running totals, reports through c and b, and clears dataSpec.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferSource implements sj2 {

    public final boolean isNetwork;
    public final ArrayList listeners;
    public int listenerCount;
    public zj2 dataSpec;

    public BaseTransferSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(ot8 listener) {
        // A null listener throws NullPointerException here; a duplicate is ignored, so
        // listenerCount stays equal to the list size.
        listener.getClass();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listenerCount++;
        }
    }

    public final void notifyBytesTransferred(int bytesRead) {
        zj2 dataSpec = this.dataSpec;
        int i = w49.a;

        for (int index = 0; index < listenerCount; index++) {
            hn2 listener = (hn2) ((ot8) listeners.get(index));
            boolean isNetwork = this.isNetwork;

            synchronized (listener) {
                gd7 n = hn2.n;
                int counted;
                if (isNetwork) {
                    byte flags = dataSpec.i;
                    counted = 1;
                } else {
                    counted = 0;
                }
                if (counted != 0) {
                    listener.h += (long) bytesRead;
                }
            }
        }
    }

    public final void notifyTransferEnd() {
        zj2 dataSpec = this.dataSpec;
        int i = w49.a;

        for (int index = 0; index < listenerCount; index++) {
            hn2 listener = (hn2) ((ot8) listeners.get(index));
            boolean isNetwork = this.isNetwork;

            synchronized (listener) {
                gd7 n = hn2.n;
                int counted;
                if (isNetwork) {
                    byte flags = dataSpec.i;
                    counted = 1;
                } else {
                    counted = 0;
                }
                if (counted != 0) {
                    csa.q(listener.f > 0);

                    listener.d.getClass();

                    long nowMs = SystemClock.elapsedRealtime();
                    // Milliseconds since g, which start or the previous end stamped.
                    int durationMs = (int) (nowMs - listener.g);

                    listener.j += (long) durationMs;
                    long bytesThisUpdate = listener.h;
                    listener.k += bytesThisUpdate;

                    // A zero-millisecond span reports nothing and keeps h and g, so those bytes
                    // roll into the next end.
                    if (durationMs > 0) {
                        // Feeds c a sample weighted by the square root of the byte count, with a
                        // rate of bytes*8000/ms: 100000 bytes over 500 ms gives weight 316 and
                        // rate 1600000.
                        listener.c.a((int) Math.sqrt(bytesThisUpdate), bytesThisUpdate * 8000.0F / durationMs);

                        // l is refreshed from c only once j reaches 2000 ms or k reaches 524288
                        // bytes.
                        if (listener.j >= 2000L || listener.k >= 524288L) {
                            listener.l = (long) listener.c.l();
                        }

                        listener.b(durationMs, listener.h, listener.l);

                        listener.g = nowMs;
                        listener.h = 0L;
                    }

                    listener.f--;
                }
            }
        }

        this.dataSpec = null;
    }

    public final void checkListeners() {
        for (int i = 0; i < listenerCount; i++) {
            ((ot8) listeners.get(i)).getClass();
        }
    }

    public final void notifyTransferStart(zj2 dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            hn2 listener = (hn2) ((ot8) listeners.get(i));
            boolean isNetwork = this.isNetwork;

            synchronized (listener) {
                gd7 n = hn2.n;
                if (isNetwork) {
                    // Only a start with f at zero stamps g, so overlapping starts keep the
                    // earliest time, and each end lowers f by one.
                    if (listener.f == 0) {
                        listener.d.getClass();
                        listener.g = SystemClock.elapsedRealtime();
                    }

                    listener.f++;
                }
            }
        }
    }
}
