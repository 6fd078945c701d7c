/*
 * Wraps a single interstitial ad from one of five ad libraries behind the InterstitialImpl API,
 * with the library chosen by which constructor is used. Each constructor stores a kind code, fills
 * the untyped slots primary and ad2, and attaches a listener. Every later call switches on kind
 * and casts those slots back, so each constructor's slot layout must match the casts in getAdInfo,
 * destroy, notifyWin, notifyLoss and show.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import io.bidmachine.AdRequest;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MultiNetworkInterstitial2 extends InterstitialImpl {

    /**
     * Holds, by kind: the callbacks for 0, the MaxInterstitialAd for 1, the AdRequest for 2, the
     * instance id String for 3, and the MediationAdInfo for 4.
     */
    public Object primary;
    /**
     * Holds, by kind: the InterstitialAd for 0, a MultiRoleDelegate for 1, the bid ad for 2, the
     * registered listener for 3, and the LevelPlayInterstitialAd for 4.
     */
    public Object ad2;

    /**
     * Only the constructors set this, to a value from 0 to 4. Values 0 to 3 have their own cases,
     * and 4 falls to each switch's default branch.
     */
    public final byte kind;

    public MultiNetworkInterstitial2(
            MediationAdInfo eventReporter,
            InterstitialEventReporter dispatcher,
            io.bidmachine.interstitial.a base,
            AdRequest interstitialAd
    ) {
        super(eventReporter, dispatcher);
        this.kind = (byte) 2;
        this.primary = interstitialAd;
        this.ad2 = base;
        base.setListener(new ShowListener(this));
    }


    public MultiNetworkInterstitial2(MediationAdInfo base, InterstitialEventReporter corePrepareParams, LevelPlayInterstitialAd levelPlayInterstitialAd) {
        super(base,corePrepareParams);
        kind = (byte) 4;
        this.ad2 = levelPlayInterstitialAd;
        this.primary = base;
        // Kind 4 keeps the MediationAdInfo in primary so that getAdInfo can return it directly.
        levelPlayInterstitialAd.setListener(new InterstitialAdListener2(this, corePrepareParams, (byte) 0));
    }


    public MultiNetworkInterstitial2(AdCallbacks callbacks, MediationAdInfo unitConfig, InterstitialEventReporter eventReporter, RevenueEventBuilder revenue, InterstitialAd interstitialAd) {
        super(unitConfig, eventReporter);
        this.kind = 0;

        // getClass makes a null callbacks or revenue fail here with NullPointerException.
        callbacks.getClass();
        revenue.getClass();
        this.primary = callbacks;
        this.ad2 = interstitialAd;
        final FullScreenCallback callback = new FullScreenCallback(this, (byte) 0);
        // Revenue is only reported when adapter responses are available
        if (!interstitialAd.getResponseInfo().getAdapterResponses().isEmpty()) {
            interstitialAd.setOnPaidEventListener(new AdEventRouter(interstitialAd, revenue, unitConfig, this, (byte) 1));

        }
        interstitialAd.setFullScreenContentCallback(callback);
    }

    public MultiNetworkInterstitial2(MediationAdInfo eventReporter, InterstitialEventReporter runnable, MaxInterstitialAd delegate) {
        super(eventReporter, runnable);
        this.kind = (byte) 1;
        this.primary = delegate;
        MultiRoleDelegate wrapper = new MultiRoleDelegate((byte) 14);
        ad2 = wrapper;
        delegate.setListener(new ListenerAdapter(this, eventReporter));
    }

    public MultiNetworkInterstitial2(MediationAdInfo eventReporter, InterstitialEventReporter executor, String instanceId) {
        super(eventReporter, executor);
        this.kind = (byte) 3;
        this.primary = instanceId;
        InterstitialAdEventListener2 adapterInterstitialListener = new InterstitialAdEventListener2(this, instanceId);
        ad2 = adapterInterstitialListener;

        // destroy removes this listener again, and until then the shared registry keeps a
        // reference to it.
        InstanceRegistry.listenersC.add(adapterInterstitialListener);
    }



    @Override
    public AdInfo getAdInfo() {
        // Only kind 4 replaces the base info, returning the MediationAdInfo stored by its
        // constructor.
        switch (this.kind) {

            case 4:
                return (MediationAdInfo) primary;
        }
        return super.getAdInfo();
    }

    @Override
    public final void destroy() {
        switch (this.kind) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) this.ad2;
                if(interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(null);
                }
                // Clearing the slot makes any later show for kind 0 fail its null check and return
                // false. Kinds 1 and 2 do the same with their slots.
                this.ad2 = null;
                super.destroy();
                break;

            case 1:
                MaxInterstitialAd interstitialAd1 = (MaxInterstitialAd) this.primary;
                if (interstitialAd1 != null) {
                    interstitialAd1.setListener(null);
                }
                MaxInterstitialAd interstitialAd2 = (MaxInterstitialAd) this.primary;
                if(interstitialAd2 != null) {
                    interstitialAd2.destroy();
                }

                this.primary = null;
                super.destroy();
                break;
            case 2:
                io.bidmachine.interstitial.a bidMachineAd = (io.bidmachine.interstitial.a) this.ad2;
                if(bidMachineAd != null) {
                    bidMachineAd.setListener(null);
                }

                io.bidmachine.interstitial.a bidMachineAd2 = (io.bidmachine.interstitial.a) this.ad2;
                if(bidMachineAd2 != null) {
                    bidMachineAd2.destroy();
                }

                this.ad2 = null;
                super.destroy();
                break;
            case 3:
                CopyOnWriteArraySet l = InstanceRegistry.listenersA;
                // The slot is not cleared here. getClass throws NullPointerException if it is
                // null, before the registry removal.
                var listener = (InterstitialAdEventListener2) this.ad2;
                listener.getClass();
                InstanceRegistry.listenersC.remove(listener);

                super.destroy();
                break;
            default:
                // This branch has no null check, so ad2 must still hold the
                // LevelPlayInterstitialAd.
                LevelPlayInterstitialAd levelPlayInterstitialAd = (LevelPlayInterstitialAd) this.ad2;
                levelPlayInterstitialAd.setListener(null);
                super.destroy();
        }
    }

    @Override
    public boolean notifyWin() {
        // Only kind 2 reports the auction result to its AdRequest and returns true. Other kinds
        // return the base result.
        switch (this.kind) {
            case 2:
                ((AdRequest)this.primary).notifyMediationWin();
                return true;
        }
        return super.notifyWin();
    }

    @Override
    public boolean notifyLoss() {
        switch (this.kind) {
            case 2:
                ((AdRequest)this.primary).notifyMediationLoss();
                return true;
        }
        return super.notifyLoss();
    }

    @Override
    public final boolean show(Activity activity, String scene) {
        switch (this.kind) {

            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) this.ad2;
                // The null check short-circuits first, so super.show never runs for a destroyed
                // kind 0 ad.
                if(interstitialAd != null && super.show(activity,scene)) {
                    interstitialAd.show(activity);
                    return true;
                }
                break;

            case 1:
                MaxInterstitialAd interstitialAd1 = (MaxInterstitialAd) this.primary;
                // isReady is tested before super.show, so the base method runs only for an ad that
                // can show.
                if (interstitialAd1 != null && interstitialAd1.isReady() && super.show(activity,scene)) {
                    interstitialAd1.showAd(activity);
                    return true;
                }
                break;

            case 2:
                io.bidmachine.interstitial.a bidMachineAd = (io.bidmachine.interstitial.a) this.ad2;
                if (bidMachineAd != null && super.show(activity,scene)) {
                    bidMachineAd.show();
                    return true;
                }
                break;

            case 3:
                String instanceId = (String) this.primary;
                // Here super.show is evaluated before the readiness check, so it can run and
                // succeed while the instance is not ready, and the method then returns false.
                if(super.show(activity,scene) && IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                    IronSource.showISDemandOnlyInterstitial(instanceId);
                    return true;
                }
                break;
            default:
                LevelPlayInterstitialAd levelPlayInterstitialAd = (LevelPlayInterstitialAd) this.ad2;

                // As in kind 3, super.show runs first, and the scene is passed on to showAd.
                if (super.show(activity, scene) && levelPlayInterstitialAd.isAdReady()) {
                    levelPlayInterstitialAd.showAd(activity, scene);
                    return true;
                }
        }

        // Reached when the ad slot is empty, the ad is not ready, or super.show refuses.
        return false;
    }


}
