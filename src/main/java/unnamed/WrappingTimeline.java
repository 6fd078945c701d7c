/*
 * Subclass of zzxc built on a zzbf. Its d fetches an entry from b, then tests the entry's c
 * against one reused zzbe. If b() returns true, the entry's a is called with the passed zzbd's
 * fields and true; otherwise only its e is set to true.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbd;
import com.google.android.gms.internal.ads.zzbe;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzc;
import com.google.android.gms.internal.ads.zzxc;

import java.util.Objects;

public final class WrappingTimeline extends zzxc {
    public final zzbe period;

    public WrappingTimeline(TimelineOwner timeline, zzbf zzbf) {
        super(zzbf);
        // The timeline is only null-checked and not kept, so a null argument throws
        // NullPointerException.
        Objects.requireNonNull(timeline);
        // One zzbe is created here and reused by every d call, rather than allocated for each
        // lookup.
        this.period = new zzbe();
    }

    @Override
    public final zzbd d(int i, zzbd zzbd, boolean z) {
        zzbd d = this.b.d(i, zzbd, z);
        if (this.b.b(d.c, this.period, 0).b()) {
            zzc defaultState = zzc.b;
            d.a(zzbd.a, zzbd.b, zzbd.c, zzbd.d, true);
        } else {
            d.e = true;
        }
        return d;
    }
}
