/*
 * Immutable holder that carries a single zzv value in a public field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzv;

public final class AdWrapper {
    public final zzv delegate;

    public AdWrapper(zzv delegate) {
        this.delegate = delegate;
    }
}
