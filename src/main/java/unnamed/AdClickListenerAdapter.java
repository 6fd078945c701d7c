/*
 * Passes each onAdClicked callback straight to the wrapped listener's a field, adding no logic or
 * state of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdxf;

public final class AdClickListenerAdapter implements com.google.android.gms.ads.internal.client.zza {
    public final zzdxf listener;

    public AdClickListenerAdapter(zzdxf listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.a.onAdClicked();
    }
}
