/*
 * Subclass of zzftr that passes source to its superclass constructor and keeps delegate in a final
 * field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzftr;
import com.google.android.gms.internal.ads.zzfvd;
import com.google.android.gms.internal.ads.zzhdr;

public final class ValueFutureWrapper extends zzftr {
    public final zzfvd delegate;

    public ValueFutureWrapper(zzfvd delegate, zzhdr source) {
        super(source);
        this.delegate = delegate;
    }
}
