/*
 * Callback that casts the object it receives to zznt and passes it the stored value through one of
 * two methods chosen by kind. The constructor keeps only the value and the kind.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzv;

public final class DispatchCallback implements zzeb {
    public final byte kind;
    public final zzv value;

    public DispatchCallback(zznr owner, zzv value, zzjf extra, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void zza(Object obj) {
        // Kind 0 calls m; every other kind value calls j. An argument that is not a zznt throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((zznt) obj).m(this.value);
                return;
            default:
                ((zznt) obj).j(this.value);
                return;
        }
    }
}
