/*
 * Concrete loader that passes its callback, request and listener to BaseMediationLoader and adds
 * no behaviour of its own.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class MediationAdLoader extends BaseMediationLoader {
    public MediationAdLoader(MediationAdLoadCallback callback, AdLoadRequest request, AdLoadListener listener) {
        super(callback, request, listener);
    }
}
