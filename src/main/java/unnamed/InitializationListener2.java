/*
 * Runs when the Google ads SDK reports that initialization has finished. In both kinds it invokes
 * the stored callback first and then marks a privacy partner as initialized: kind 0 marks
 * GOOGLE_AD_MANAGER with the label "AdMobWrapper", and any other kind marks ADMOB with
 * "GoogleAdManagerWrapper".
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener2 implements OnInitializationCompleteListener {

    public final SuccessCallback callback;
    public final byte kind;

    public InitializationListener2(SuccessCallback successCallback, byte kind) {
        this.kind = kind;
        this.callback = successCallback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        SuccessCallback callback = this.callback;

        switch (this.kind) {
            case 0: {

                // A null status throws NullPointerException here, before the callback runs.
                initializationStatus.getClass();

                callback.invoke();

                PrivacyPartners.markInitialized(GoogleAdManager.GOOGLE_AD_MANAGER, "AdMobWrapper");

                break;
            }
            default: {

                initializationStatus.getClass();

                callback.invoke();

                PrivacyPartners.markInitialized(AdmobConsentVendor.ADMOB, "GoogleAdManagerWrapper");

                break;
            }
        }
    }
}
