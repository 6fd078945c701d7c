/*
 * Forwards Unity Ads show events to the mediation callback held in the adapter's e field, and
 * drops each event while e is null. Start reports opened, impression and video start in that
 * order. Completion reports video complete and reward only for the COMPLETED state and always
 * closes, while failure is first converted to an AdError.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final com.google.ads.mediation.unity.h adapter;

    public UnityShowListener(com.google.ads.mediation.unity.h adapter) {
        this.adapter = adapter;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowClick(String placement) {
        // A click is only reported; no other callback runs.
        MediationAdCallback mediationAdCallback = this.adapter.e;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        MediationRewardedAdCallback mediationRewardedAdCallback;
        com.google.ads.mediation.unity.h adapter = this.adapter;
        mediationRewardedAdCallback = adapter.e;
        if (mediationRewardedAdCallback == null) {
            return;
        }
        // Any other completion state, such as a skip, closes without granting the reward.
        if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            mediationRewardedAdCallback.onVideoComplete();
            adapter.e.onUserEarnedReward();
        }
        adapter.e.onAdClosed();
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        com.google.ads.mediation.unity.h adapter = this.adapter;
        if (adapter.e != null) {
            // The Unity error and its message are mapped into one AdError before the callback sees
            // it.
            AdError adError = UnityErrors.toAdError(unityAdsShowError, message);
            adapter.e.onAdFailedToShow(adError);
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowStart(String placement) {
        MediationAdCallback mediationAdCallback;
        com.google.ads.mediation.unity.h adapter = this.adapter;
        mediationAdCallback = adapter.e;
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdOpened();
            adapter.e.reportAdImpression();
            adapter.e.onVideoStart();
        }
    }
}
