/*
 * Interstitial adapter for the mediation interface that stores the load callback and an instance
 * id read from the server parameters, and shows the ad through IronSource's demand-only
 * interstitial call for that id. findInstance looks adapters up by key in a shared map of weak
 * references, kept alongside a shared router.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceInterstitialAd implements MediationInterstitialAd {
  public static final ConcurrentHashMap instances = new ConcurrentHashMap<Object, Object>();
  
  public static final IronSourceInterstitialRouter router = new IronSourceInterstitialRouter((byte) 0);
  
  public final MediationAdLoadCallback loadCallback;
  
  public MediationInterstitialAdCallback interstitialAdCallback;
  
  public final String instanceId;
  
  public IronSourceInterstitialAd(MediationInterstitialAdConfiguration paramMediationInterstitialAdConfiguration, MediationAdLoadCallback paramMediationAdLoadCallback) {
    // Bundle.getString falls back to "0" when the server parameters hold no instanceId.
    this.instanceId = paramMediationInterstitialAdConfiguration.getServerParameters().getString("instanceId", "0");
    this.loadCallback = paramMediationAdLoadCallback;
  }
  
  public static IronSourceInterstitialAd findInstance(String paramString) {
    // Returns null when the key is absent or the referenced adapter has been garbage collected.
    return instances.containsKey(paramString) ? ((WeakReference<IronSourceInterstitialAd>)instances.get(paramString)).get() : null;
  }
  
  public final void showAd(Context paramContext) {
    IronSource.showISDemandOnlyInterstitial(this.instanceId);
  }
}
