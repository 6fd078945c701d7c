/*
 * Runs one deferred call on a zzftp. The constructor's argument order picks the kind: kind 0
 * passes request and count to n. Kind 1 does so only for a positive count, then always calls k
 * with 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzftp;
import com.google.android.gms.internal.ads.zzfvd;

public final class GmaRequestRunnable implements java.lang.Runnable {
    public final byte kind;
    public final zzftp handler;
    public final int count;
    public final zzfvd request;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                handler.n(request, count);
                return;
            }
        }
        // A count of zero or less skips n but still reaches k.
        if (count > 0) {
            handler.n(request, count);
        }
        handler.k(0L);
    }

    public GmaRequestRunnable(zzftp handler, zzfvd request, int count) {
        kind = 0;
        this.handler = handler;
        this.request = request;
        this.count = count;
    }

    public GmaRequestRunnable(zzftp handler, int count, zzfvd request) {
        kind = 1;
        this.handler = handler;
        this.count = count;
        this.request = request;
    }
}
