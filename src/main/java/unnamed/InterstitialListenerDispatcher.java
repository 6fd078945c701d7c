/*
 * Receives IronSource demand-only interstitial events and either forwards them to Google Mobile
 * Ads mediation callbacks (kind 0) or routes them to listeners kept in Registry. On the adapter
 * path each event starts from tv4.a(instanceId). The ready event stores the callback returned by
 * the load callback's onSuccess into b, and the clicked, opened, closed and show-failed events
 * later read b. The closed event and both failure events also remove the id from tv4.e. On the
 * router path every event makes the same three-way choice: a matching post-bid listener alone,
 * else every other listener if the id is not reserved for post-bid, else only a warning log.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * One instance serves either the adapter path or the router path for its whole life, because kind
 * is final and every callback switches on it first. Only 0 selects the adapter path, so every
 * non-zero byte behaves the same.
 */
public final class InterstitialListenerDispatcher implements ISDemandOnlyInterstitialListener {
    // 0 forwards events to the mediation adapter's callbacks; any other value routes them to the registered listeners.
    public final byte kind;

    public InterstitialListenerDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Both paths drop a click without error when nothing matches. The adapter path logs only the
     * debug line. The router path logs a warning, and only when logging is on, for a reserved
     * post-bid id that has no listener.
     */
    @Override
    public final void onInterstitialAdClicked(String instanceId) {
        switch (this.kind) {
            case 0:
                Log.d("IronSourceMediationAdapter", "IronSource interstitial ad clicked for instance ID: " + instanceId);
                // tv4.a may return null, and b may still be null if the ready handler below never
                // ran for this id. Either case ends the method quietly through the nested checks
                // instead of throwing.
                tv4 ad = tv4.a(instanceId);
                if (ad != null) {
                    MediationAdCallback adCallback = ad.b;
                    if (adCallback != null) {
                        adCallback.reportAdClicked();
                        return;
                    }
                    return;
                }
                return;
            default:
                // First pass: copy only the post-bid listeners (AbstractInterstitialListener
                // instances) from Registry.listeners into a fresh list. The search below then runs
                // over that snapshot rather than over the shared collection.
                Iterable currentListeners = Registry.listeners;
                Collection collection = new ArrayList();
                for (Object element : currentListeners) {
                    if (element instanceof AbstractInterstitialListener) {
                        collection.add(element);
                    }
                }
                Object obj = null;
                Iterator it = ((List) collection).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String str = ((AbstractInterstitialListener) next).instanceId;
                    // Intrinsics.areEqual is null-safe, so a null event id matches a post-bid
                    // listener whose instanceId is null. The loop stops at the first match, so if
                    // two post-bid listeners share an id, only the earlier one in
                    // Registry.listeners ever receives events.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str, instanceId)) {
                        obj = next;
                        break;
                    }
                }
                // Example: with Registry.listeners = [P(id "x"), M1, M2] and postBidInstanceIds =
                // {"y"}, a click for "x" goes only to P. A click for "z" goes to M1 and then M2. A
                // click for "y" reaches no one and only logs a warning.
                ISDemandOnlyInterstitialListener interstitialListener = (AbstractInterstitialListener) obj;
                if (interstitialListener != null) {
                    // The shared logger's isOn flag gates only the message. The FINE text is built
                    // and sent only when the flag is set, and the dispatch below happens either
                    // way.
                    ComponentLogger ironSourceListenerRouter = ConfigLoggers.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (ironSourceListenerRouter.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked(", instanceId, ") on postBidListener", ironSourceListenerRouter.delegate, level);
                    }
                    // A matched post-bid listener takes the event alone and the method returns.
                    // Mediator listeners therefore never see events for that id, even when the id
                    // is absent from postBidInstanceIds.
                    interstitialListener.onInterstitialAdClicked(instanceId);
                    return;
                } else if (!Registry.postBidInstanceIds.contains(instanceId)) {
                    Iterable currentListeners2 = Registry.listeners;
                    Collection collection2 = new ArrayList();
                    // Second pass: collect every non-post-bid entry in registry order. If there
                    // are none, the loop below does nothing and no warning is logged, so the event
                    // disappears without a trace.
                    for (Object element : currentListeners2) {
                        if (!(element instanceof AbstractInterstitialListener)) {
                            collection2.add(element);
                        }
                    }
                    Iterator it2 = ((List) collection2).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        // Each remaining entry must implement ISDemandOnlyInterstitialListener.
                        // Otherwise this cast throws ClassCastException, and the entries after it
                        // receive nothing.
                        ISDemandOnlyInterstitialListener interstitialListener2 = (ISDemandOnlyInterstitialListener) next2;
                        ComponentLogger ironSourceListenerRouter2 = ConfigLoggers.logger;
                        Level level2 = Level.FINE;
                        level2.getClass();
                        if (ironSourceListenerRouter2.isOn) {
                            LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked(", instanceId, ") mediatorListener", ironSourceListenerRouter2.delegate, level2);
                        }
                        // Delivery is synchronous and in list order. An exception from one
                        // mediator listener propagates out of this method and skips the listeners
                        // after it.
                        interstitialListener2.onInterstitialAdClicked(instanceId);
                    }
                    return;
                } else {
                    // Reached only when no post-bid listener matched and the id is in
                    // postBidInstanceIds. The event is dropped, and the WARNING is written only if
                    // the logger is on.
                    ComponentLogger ironSourceListenerRouter3 = ConfigLoggers.logger;
                    Level level3 = Level.WARNING;
                    level3.getClass();
                    if (ironSourceListenerRouter3.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClicked(", instanceId, ")", ironSourceListenerRouter3.delegate, level3);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onInterstitialAdClosed(String str) {
        switch (this.kind) {
            case 0:
                // Unlike click and open, close ends the id's entry on this path: after notifying
                // b, the handler removes the id from tv4.e.
                Log.d("IronSourceMediationAdapter", "IronSource interstitial ad closed for instance ID: " + str);
                tv4 ad = tv4.a(str);
                if (ad != null) {
                    MediationAdCallback adCallback = ad.b;
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }
                // Removal runs after the callback and also when tv4.a returned null or b was
                // unset. Every close that takes the adapter path therefore drops the id from
                // tv4.e, whatever the lookup found.
                tv4.e.remove(str);
                return;
            default:
                // Same routing as the click handler: a matching post-bid listener alone, else all
                // mediator listeners unless the id is reserved, else a warning.
                Iterable currentListeners = Registry.listeners;
                Collection collection = new ArrayList();
                for (Object element : currentListeners) {
                    if (element instanceof AbstractInterstitialListener) {
                        collection.add(element);
                    }
                }
                Object obj = null;
                Iterator it = ((List) collection).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String str2 = ((AbstractInterstitialListener) next).instanceId;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str2, str)) {
                        obj = next;
                        break;
                    }
                }
                ISDemandOnlyInterstitialListener interstitialListener = (AbstractInterstitialListener) obj;
                if (interstitialListener != null) {
                    ComponentLogger ironSourceListenerRouter = ConfigLoggers.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (ironSourceListenerRouter.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed(", str, ") on postBidListener", ironSourceListenerRouter.delegate, level);
                    }
                    // Close is forwarded, but nothing is unregistered. This class never removes
                    // the post-bid listener from Registry.listeners, so it keeps taking events for
                    // its id.
                    interstitialListener.onInterstitialAdClosed(str);
                    return;
                } else if (!Registry.postBidInstanceIds.contains(str)) {
                    Iterable currentListeners2 = Registry.listeners;
                    Collection collection2 = new ArrayList();
                    for (Object element : currentListeners2) {
                        if (!(element instanceof AbstractInterstitialListener)) {
                            collection2.add(element);
                        }
                    }
                    Iterator it2 = ((List) collection2).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        ISDemandOnlyInterstitialListener interstitialListener2 = (ISDemandOnlyInterstitialListener) next2;
                        ComponentLogger ironSourceListenerRouter2 = ConfigLoggers.logger;
                        Level level2 = Level.FINE;
                        level2.getClass();
                        if (ironSourceListenerRouter2.isOn) {
                            LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed(", str, ") mediatorListener", ironSourceListenerRouter2.delegate, level2);
                        }
                        interstitialListener2.onInterstitialAdClosed(str);
                    }
                    return;
                } else {
                    ComponentLogger ironSourceListenerRouter3 = ConfigLoggers.logger;
                    Level level3 = Level.WARNING;
                    level3.getClass();
                    if (ironSourceListenerRouter3.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClosed(", str, ")", ironSourceListenerRouter3.delegate, level3);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        switch (this.kind) {
            case 0:
                // error must be non-null here, because its code and message are read at once. The
                // domain string tags the AdError as coming from the IronSource SDK. The AdError
                // text is logged at warning level before any lookup, so it appears even when no
                // callback is found.
                AdError adError = new AdError(error.getErrorCode(), error.getErrorMessage(), "com.ironsource.mediationsdk");
                Log.w("IronSourceMediationAdapter", adError.toString());
                tv4 ad = tv4.a(instanceId);
                if (ad != null) {
                    // Load failures go to the load callback in c, not to b, because b is assigned
                    // only when the ready event calls onSuccess.
                    MediationAdLoadCallback loadCallback = ad.c;
                    if (loadCallback != null) {
                        loadCallback.onFailure(adError);
                    }
                }
                // The id is removed from tv4.e after onFailure runs, and also when the lookup or c
                // was null.
                tv4.e.remove(instanceId);
                return;
            default:
                Iterable currentListeners = Registry.listeners;
                Collection collection = new ArrayList();
                for (Object element : currentListeners) {
                    if (element instanceof AbstractInterstitialListener) {
                        collection.add(element);
                    }
                }
                Object obj = null;
                Iterator it = ((List) collection).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String str2 = ((AbstractInterstitialListener) next).instanceId;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str2, instanceId)) {
                        obj = next;
                        break;
                    }
                }
                ISDemandOnlyInterstitialListener interstitialListener = (AbstractInterstitialListener) obj;
                if (interstitialListener != null) {
                    ComponentLogger ironSourceListenerRouter = ConfigLoggers.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (ironSourceListenerRouter.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed(", instanceId, ") on postBidListener", ironSourceListenerRouter.delegate, level);
                    }
                    // Unlike the adapter path, the router neither converts nor logs the error
                    // contents. Receivers get the same IronSourceError instance this method
                    // received.
                    interstitialListener.onInterstitialAdLoadFailed(instanceId, error);
                    return;
                } else if (!Registry.postBidInstanceIds.contains(instanceId)) {
                    Iterable currentListeners2 = Registry.listeners;
                    Collection collection2 = new ArrayList();
                    for (Object element : currentListeners2) {
                        if (!(element instanceof AbstractInterstitialListener)) {
                            collection2.add(element);
                        }
                    }
                    Iterator it2 = ((List) collection2).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        ISDemandOnlyInterstitialListener interstitialListener2 = (ISDemandOnlyInterstitialListener) next2;
                        ComponentLogger ironSourceListenerRouter2 = ConfigLoggers.logger;
                        Level level2 = Level.FINE;
                        level2.getClass();
                        if (ironSourceListenerRouter2.isOn) {
                            LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed(", instanceId, ") mediatorListener", ironSourceListenerRouter2.delegate, level2);
                        }
                        // With several mediator listeners, each one receives the same error
                        // object, in registry order.
                        interstitialListener2.onInterstitialAdLoadFailed(instanceId, error);
                    }
                    return;
                } else {
                    ComponentLogger ironSourceListenerRouter3 = ConfigLoggers.logger;
                    Level level3 = Level.WARNING;
                    level3.getClass();
                    if (ironSourceListenerRouter3.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdLoadFailed(", instanceId, ")", ironSourceListenerRouter3.delegate, level3);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onInterstitialAdOpened(String str) {
        switch (this.kind) {
            case 0:
                // Open is counted as the impression on this path. The id stays in tv4.e, as it
                // does for clicks and ready events.
                Log.d("IronSourceMediationAdapter", "IronSource interstitial ad opened for instance ID: " + str);
                tv4 ad = tv4.a(str);
                if (ad != null) {
                    MediationAdCallback adCallback = ad.b;
                    if (adCallback != null) {
                        adCallback.onAdOpened();
                        // onAdOpened runs first, then reportAdImpression on the same callback.
                        // Each open event for an id with b set reports one impression, and nothing
                        // here prevents a repeated open from reporting again.
                        adCallback.reportAdImpression();
                        return;
                    }
                }
                return;
            default:
                Iterable currentListeners = Registry.listeners;
                Collection collection = new ArrayList();
                for (Object element : currentListeners) {
                    if (element instanceof AbstractInterstitialListener) {
                        collection.add(element);
                    }
                }
                Object obj = null;
                Iterator it = ((List) collection).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String str2 = ((AbstractInterstitialListener) next).instanceId;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str2, str)) {
                        obj = next;
                        break;
                    }
                }
                ISDemandOnlyInterstitialListener interstitialListener = (AbstractInterstitialListener) obj;
                if (interstitialListener != null) {
                    ComponentLogger ironSourceListenerRouter = ConfigLoggers.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (ironSourceListenerRouter.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened(", str, ") on postBidListener", ironSourceListenerRouter.delegate, level);
                    }
                    // Only the matched post-bid listener sees the open. For the example set above,
                    // an open for "x" never reaches M1 or M2.
                    interstitialListener.onInterstitialAdOpened(str);
                    return;
                } else if (!Registry.postBidInstanceIds.contains(str)) {
                    Iterable currentListeners2 = Registry.listeners;
                    Collection collection2 = new ArrayList();
                    for (Object element : currentListeners2) {
                        if (!(element instanceof AbstractInterstitialListener)) {
                            collection2.add(element);
                        }
                    }
                    Iterator it2 = ((List) collection2).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        ISDemandOnlyInterstitialListener interstitialListener2 = (ISDemandOnlyInterstitialListener) next2;
                        ComponentLogger ironSourceListenerRouter2 = ConfigLoggers.logger;
                        Level level2 = Level.FINE;
                        level2.getClass();
                        if (ironSourceListenerRouter2.isOn) {
                            LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened(", str, ") mediatorListener", ironSourceListenerRouter2.delegate, level2);
                        }
                        interstitialListener2.onInterstitialAdOpened(str);
                    }
                    return;
                } else {
                    ComponentLogger ironSourceListenerRouter3 = ConfigLoggers.logger;
                    Level level3 = Level.WARNING;
                    level3.getClass();
                    if (ironSourceListenerRouter3.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdOpened(", str, ")", ironSourceListenerRouter3.delegate, level3);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onInterstitialAdReady(String str) {
        switch (this.kind) {
            case 0:
                // This handler is the only place in this class that assigns b. Clicked, opened,
                // closed and show-failed events for an id find no callback on the adapter path
                // until this handler has run with a non-null c.
                Log.d("IronSourceMediationAdapter", "IronSource interstitial ad is ready for instance ID: " + str);
                tv4 ad = tv4.a(str);
                if (ad != null) {
                    MediationAdLoadCallback loadCallback = ad.c;
                    if (loadCallback != null) {
                        // onSuccess receives the ad object itself, and its return value is stored
                        // in b. If it returns null, b becomes null, and later adapter-path events
                        // for this id are dropped by their null checks. A second ready event calls
                        // onSuccess again and overwrites b.
                        MediationInterstitialAdCallback mediationInterstitialAdCallback = (MediationInterstitialAdCallback) loadCallback.onSuccess(ad);
                        ad.b = mediationInterstitialAdCallback;
                        return;
                    }
                }
                return;
            default:
                Iterable currentListeners = Registry.listeners;
                Collection collection = new ArrayList();
                for (Object element : currentListeners) {
                    if (element instanceof AbstractInterstitialListener) {
                        collection.add(element);
                    }
                }
                Object obj = null;
                Iterator it = ((List) collection).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String str2 = ((AbstractInterstitialListener) next).instanceId;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str2, str)) {
                        obj = next;
                        break;
                    }
                }
                ISDemandOnlyInterstitialListener interstitialListener = (AbstractInterstitialListener) obj;
                if (interstitialListener != null) {
                    ComponentLogger ironSourceListenerRouter = ConfigLoggers.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (ironSourceListenerRouter.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady(", str, ") on postBidListener", ironSourceListenerRouter.delegate, level);
                    }
                    // Ready events are routed like every other event. Because the router path
                    // keeps no per-id state, it stores nothing on success, unlike the adapter
                    // path.
                    interstitialListener.onInterstitialAdReady(str);
                    return;
                } else if (!Registry.postBidInstanceIds.contains(str)) {
                    Iterable currentListeners2 = Registry.listeners;
                    Collection collection2 = new ArrayList();
                    for (Object element : currentListeners2) {
                        if (!(element instanceof AbstractInterstitialListener)) {
                            collection2.add(element);
                        }
                    }
                    Iterator it2 = ((List) collection2).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        ISDemandOnlyInterstitialListener interstitialListener2 = (ISDemandOnlyInterstitialListener) next2;
                        ComponentLogger ironSourceListenerRouter2 = ConfigLoggers.logger;
                        Level level2 = Level.FINE;
                        level2.getClass();
                        if (ironSourceListenerRouter2.isOn) {
                            LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady(", str, ") mediatorListener", ironSourceListenerRouter2.delegate, level2);
                        }
                        interstitialListener2.onInterstitialAdReady(str);
                    }
                    return;
                } else {
                    ComponentLogger ironSourceListenerRouter3 = ConfigLoggers.logger;
                    Level level3 = Level.WARNING;
                    level3.getClass();
                    if (ironSourceListenerRouter3.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdReady(", str, ")", ironSourceListenerRouter3.delegate, level3);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onInterstitialAdShowFailed(String str, IronSourceError error) {
        switch (this.kind) {
            case 0:
                // Show failures go to b's onAdFailedToShow rather than to the load callback. In
                // this class b exists only after the ready handler has run.
                AdError adError = new AdError(error.getErrorCode(), error.getErrorMessage(), "com.ironsource.mediationsdk");
                Log.w("IronSourceMediationAdapter", adError.toString());
                tv4 ad = tv4.a(str);
                if (ad != null) {
                    MediationInterstitialAdCallback adCallback = ad.b;
                    if (adCallback != null) {
                        adCallback.onAdFailedToShow(adError);
                    }
                }
                // Removal happens whether or not a callback existed, as in the close and
                // load-failure handlers. The opened, clicked and ready handlers never remove the
                // id.
                tv4.e.remove(str);
                return;
            default:
                Iterable currentListeners = Registry.listeners;
                Collection collection = new ArrayList();
                for (Object element : currentListeners) {
                    if (element instanceof AbstractInterstitialListener) {
                        collection.add(element);
                    }
                }
                Object obj = null;
                Iterator it = ((List) collection).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String str3 = ((AbstractInterstitialListener) next).instanceId;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str3, str)) {
                        obj = next;
                        break;
                    }
                }
                ISDemandOnlyInterstitialListener interstitialListener = (AbstractInterstitialListener) obj;
                if (interstitialListener != null) {
                    ComponentLogger ironSourceListenerRouter = ConfigLoggers.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (ironSourceListenerRouter.isOn) {
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed(", str, ") on postBidListener", ironSourceListenerRouter.delegate, level);
                    }
                    interstitialListener.onInterstitialAdShowFailed(str, error);
                    return;
                } else if (!Registry.postBidInstanceIds.contains(str)) {
                    Iterable currentListeners2 = Registry.listeners;
                    Collection collection2 = new ArrayList();
                    for (Object element : currentListeners2) {
                        if (!(element instanceof AbstractInterstitialListener)) {
                            collection2.add(element);
                        }
                    }
                    Iterator it2 = ((List) collection2).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        ISDemandOnlyInterstitialListener interstitialListener2 = (ISDemandOnlyInterstitialListener) next2;
                        ComponentLogger ironSourceListenerRouter2 = ConfigLoggers.logger;
                        Level level2 = Level.FINE;
                        level2.getClass();
                        if (ironSourceListenerRouter2.isOn) {
                            LogHelper.logJoined("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed(", str, ") mediatorListener", ironSourceListenerRouter2.delegate, level2);
                        }
                        // Each mediator listener gets onInterstitialAdShowFailed with the same id
                        // and error, one after another. A throw from one skips the rest.
                        interstitialListener2.onInterstitialAdShowFailed(str, error);
                    }
                    return;
                } else {
                    ComponentLogger ironSourceListenerRouter3 = ConfigLoggers.logger;
                    Level level3 = Level.WARNING;
                    level3.getClass();
                    if (ironSourceListenerRouter3.isOn) {
                        // The router path keeps no per-id state, so nothing is cleaned up when a
                        // show failure is dropped here.
                        LogHelper.logJoined("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdShowFailed(", str, ")", ironSourceListenerRouter3.delegate, level3);
                        return;
                    }
                    return;
                }
        }
    }
}
