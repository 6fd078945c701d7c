/*
 * Receives the Google Mobile Ads initialization-complete callback. It forwards the status, the
 * stored start time and the adapter to the static b method of one of two AppLovin adapter classes,
 * chosen by adapterType.
 */
package unnamed;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompletionListener implements OnInitializationCompleteListener {
    public final byte adapterType;
    public final MediationAdapterBase adapter;
    public final long startTime;

    public InitCompletionListener(MediationAdapterBase mediationAdapterBase, long j, byte adapterType) {
        this.adapterType = adapterType;
        this.adapter = mediationAdapterBase;
        this.startTime = j;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        byte adapterType = this.adapterType;
        long startTime = this.startTime;
        MediationAdapterBase adapter = this.adapter;
        // Type 0 goes to GoogleAdManagerMediationAdapter and every other byte to
        // GoogleMediationAdapter. The adapter is cast to the chosen class, so passing an adapter
        // that does not match its type byte throws ClassCastException here.
        switch (adapterType) {
            case 0:
                GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter) adapter, startTime, initializationStatus);
                break;
            default:
                GoogleMediationAdapter.b((GoogleMediationAdapter) adapter, startTime, initializationStatus);
                break;
        }
    }
}
