/*
 * Function object that binds a threshold and a flag at construction. For each input it calls the
 * delegate's a with the input's b field and those two bound values, and returns that result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzdtg;
import com.google.android.gms.internal.ads.zzgub;

public final class ThresholdedParser implements zzgub {
    public final zzdtg delegate;
    public final double threshold;
    public final boolean flag;

    public ThresholdedParser(zzdtg zzdtgVar, double d, boolean z) {
        this.delegate = zzdtgVar;
        this.threshold = d;
        this.flag = z;
    }

    @Override
    public final Object apply(Object obj) {
        zzato input = (zzato) obj;
        return this.delegate.a(input.b, this.threshold, this.flag);
    }
}
