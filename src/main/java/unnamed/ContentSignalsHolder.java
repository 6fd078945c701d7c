/*
 * Implements zzfis with a single mutable zzflw field, set and read directly.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfis;
import com.google.android.gms.internal.ads.zzflw;

public final class ContentSignalsHolder implements zzfis {
    public zzflw signals;
}
