/*
 * Iterator base whose next() returns zza() and whose remove() always throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzied;

public abstract class ReadOnlyIterator implements zzied {
    @Override
    public final Object next() {
        return zza();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
