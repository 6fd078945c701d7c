/*
 * Adapts a Google Mobile Ads mediation load callback to AdLoaderBase, passing all three arguments
 * unchanged.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class MediationLoadAdapter extends AdLoaderBase {

    public MediationLoadAdapter(MediationAdLoadCallback callback,
                                AdConfigHolder adConfigHolder,
                                AdLoadHelper displayManager) {
        super(callback, adConfigHolder, displayManager);
    }
}
