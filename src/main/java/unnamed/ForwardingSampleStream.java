/*
 * Wraps another zzzg stream and shifts its timeline by a fixed offset: reads add offsetUs to the
 * buffer's e field, and positions passed to j have it subtracted.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziy;
import com.google.android.gms.internal.ads.zzma;
import com.google.android.gms.internal.ads.zzzg;

public final class ForwardingSampleStream implements zzzg {

    public final zzzg delegate;
    public final long offsetUs;

    public ForwardingSampleStream(zzzg stream, long offsetUs) {
        this.delegate = stream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final int a(zzma formatHolder, zziy buffer, int flags) {
        int result = this.delegate.a(formatHolder, buffer, flags);
        // Only a -4 result shifts the buffer; every other code is returned unchanged.
        if (result == -4) {
            buffer.e += this.offsetUs;
            return -4;
        }
        return result;
    }

    @Override
    public final int j(long positionUs) {
        // Example: offsetUs 1000 and positionUs 5000 reach the delegate as 4000.
        return this.delegate.j(positionUs - this.offsetUs);
    }

    @Override
    public final boolean zza() {
        return this.delegate.zza();
    }

    @Override
    public final void zzb() {
        this.delegate.zzb();
    }
}
