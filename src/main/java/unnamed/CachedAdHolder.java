/*
 * Wraps a request built from the given source and boolean, together with an index, a list, a flag
 * and a lock object that getLock hands to callers. getState reads its value from the request's o
 * field on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzxj;
import com.google.android.gms.internal.ads.zzxq;

import java.util.ArrayList;

public final class CachedAdHolder implements SourceInfoHolder {
    public final zzxj request;
    public int index = 0;
    public final ArrayList items = new ArrayList();
    public final Object lock = new Object();
    public boolean flag = false;

    public CachedAdHolder(zzxq source, boolean z) {
        this.request = new zzxj(source, z);
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final zzbf getState() {
        return this.request.o;
    }
}
