/*
 * Starts work once the owner's client connects. The first onConnected call marks the owner as
 * started; if the owner holds a connection, it submits a ConnectionTask to the zzcgj.a executor
 * and adds a FutureRelay listener, run on zzcgj.h, to the result future. Later calls and
 * suspension do nothing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzhbu;

public final class ConnectionCallbacksBridge
        implements BaseGmsClient.BaseConnectionCallbacks
{
    public final zzbhr request;
    public final ConnectionFuture resultFuture;
    public final zzbib owner;

    @Override
    public final void onConnected(final Bundle bundle) {
        final zzbib owner = this.owner;
        // owner.c is the shared lock, so concurrent or repeated callbacks see b consistently and
        // only one of them gets past the check.
        synchronized (owner.c) {
            if (!owner.b) {
                // The flag is set before the null check, so a connect that finds no connection
                // still uses up the one chance to start.
                owner.b = true;
                final zzbhq connection = owner.a;
                if (connection == null) {
                    return;
                }
                final zzhbu executor = zzcgj.a;
                final zzbhr request = this.request;
                final zzcgo future = this.resultFuture;
                final AsyncResult result = executor.s_3(new ConnectionTask((byte) 7, this, connection, request, future, false));
                future.addListener(new FutureRelay(future, result, (byte)18), zzcgj.h);
                return;
            }
        }
    }



    @Override
    public final void onConnectionSuspended(final int n) {
    }


    public ConnectionCallbacksBridge(final zzbib owner, final zzbhr request, final ConnectionFuture resultFuture) {
        this.owner = owner;
        this.request = request;
        this.resultFuture = resultFuture;
    }


}
