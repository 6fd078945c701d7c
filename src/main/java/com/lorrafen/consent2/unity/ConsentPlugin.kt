/*
 * Exposes static entry points over a shared ConsentManager, so Java-visible callers can read
 * consent state, open consent screens and send analytics events. ConsentInit subscribes on the
 * main thread to state changes, which keep hasConsent current for HasConsent, and to consent
 * updates. SubscribeOnConsentChanges subscribes to the updates at most once.
 * SubscribeOnDeleteUserData installs a callback that stores the emitter of each delete request,
 * and DeleteUserDataFinished completes it. The Show methods open a consent screen over the
 * activity the manager's tracker reports as current, if one is live.
 */
package com.lorrafen.consent2.unity

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.CompletableEmitter
import b8.AdsConsent
import b8.AdsMode
import b8.AdsStateHolder
import unnamed.AgateAnalytics
import unnamed.ContentSource as AgateStateType
import unnamed.AnalyticsEventBuilder
import b8.ConsentScreens as AppUtils
import b8.ConsentScreens as AppUtils2
import b8.ConsentController
import b8.ConsentManager
import b8.ConsentStateChecks
import b8.ConsentStateHolder
import io.reactivex.Flowable
import unnamed.RxCallbacks
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.observable.ObservableObserveOn
import unnamed.subscribeBy

@Suppress("unused")
object ConsentPlugin {

    val consentManager: ConsentManager = ConsentManager.holder.getInstance() as ConsentManager
    val consentChangesSubscribed = AtomicBoolean(false)
    /**
     * Starts false and is set only by the state-change subscription in ConsentInit, so HasConsent
     * returns false until a first value is delivered on the main thread.
     */
    val hasConsent = AtomicBoolean(false)

    @JvmStatic
    fun ConsentInit() {
        val manager = consentManager
        val stateChanges = manager.stateChanges
        val scheduler = AndroidSchedulers.mainThread()
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // With delayError false, an error is passed on ahead of any values still queued for the
        // main thread; errors are then ignored here.
        ObservableObserveOn(stateChanges, scheduler, false, bufferSize).subscribeBy(
            onError = {},
            onNext = { consented -> hasConsent.set(consented) }
        )
        CompletableObserveOn(manager.consentUpdates(), scheduler).subscribeBy(
            onError = RxCallbacks.onErrorStub,
            onComplete = {}
        )
    }

    @JvmStatic
    fun SubscribeOnConsentChanges() {
        // compareAndSet lets only the first call, from any thread, subscribe; every later call
        // does nothing.
        if (consentChangesSubscribed.compareAndSet(false, true)) {
            val consentUpdates = consentManager.consentUpdates()
            val scheduler = AndroidSchedulers.mainThread()
            ObjectHelper.requireNonNull(scheduler, "scheduler is null")
            CompletableObserveOn(consentUpdates, scheduler).subscribeBy(
                onError = {},
                onComplete = {}
            )
        }
    }

    @JvmStatic
    fun SubscribeOnDeleteUserData() {
        // Each delete request replaces the stored emitter; only the latest one is completed by
        // DeleteUserDataFinished.
        val callback = { emitter: CompletableEmitter -> deleteUserDataCallback = emitter }
        (consentManager.settings.controller as ConsentController).onDeleteUserData = callback
    }

    @JvmStatic
    fun DeleteUserDataFinished() {
        // Does nothing if no delete request arrived. The reference is not cleared, so a second
        // call completes the same emitter again.
        deleteUserDataCallback?.run {
            onComplete()
        }
    }

    var deleteUserDataCallback: CompletableEmitter? = null

    @JvmStatic
    fun ShowPrivacyPreferences() {
        val activityTracker = consentManager.activityTracker
        val configId: Int = consentManager.appliesType().ordinal
        // Chosen by the ordinal of appliesType, not by the id that GetApplies returns: ordinal 1
        // opens AD_PREFS, ordinal 4 opens OPT_IN_PREFS, and any other ordinal, for example 0,
        // opens PRIVACY_SETTINGS_NEW_LINK.
        val link: AgateStateType = when (configId) {
            1 -> {
                AgateStateType.AD_PREFS
            }
            4 -> {
                AgateStateType.OPT_IN_PREFS
            }
            else -> {
                AgateStateType.PRIVACY_SETTINGS_NEW_LINK
            }
        }
        val activity: Activity? = activityTracker.currentActivity()
        // AppUtils and AppUtils2 are both aliases of ConsentScreens; no screen opens when there is
        // no current activity or when it is finishing or destroyed.
        if (activity != null && !AppUtils2.isFinishingOrDestroyed(activity)) {
            AppUtils.startConsentScreen(activity, link)
        }
    }

    @JvmStatic
    fun ShowPrivacyPolicy() {
        val activity: Activity? = consentManager.activityTracker.currentActivity()
        if (activity != null && !AppUtils2.isFinishingOrDestroyed(activity)) {
            AppUtils.startConsentScreen(activity, AgateStateType.PRIVACY_POLICY)
        }
    }

    @JvmStatic
    fun ShowTerms() {
        val activity: Activity? = consentManager.activityTracker.currentActivity()
        if (activity != null && !AppUtils2.isFinishingOrDestroyed(activity)) {
            AppUtils.startConsentScreen(activity, AgateStateType.TERMS)
        }
    }

    @JvmStatic
    fun ShowPrivacySettings() {
        val activity: Activity? = consentManager.activityTracker.currentActivity()
        if (activity != null && !AppUtils2.isFinishingOrDestroyed(activity)) {
            AppUtils.startConsentScreen(activity, AgateStateType.PRIVACY_SETTINGS)
        }
    }

    @JvmStatic
    fun SendEventWithConsentParams(eventName: String) {
        val parameterBuilder = AnalyticsEventBuilder(eventName, false, false)
        // The builder starts with just the event name and two false flags; the manager's consent
        // parameters are added before the event is built and tracked.
        consentManager.eventParams().addTo(parameterBuilder)
        AgateAnalytics.trackEvent(parameterBuilder.build())
    }

    @JvmStatic
    fun HasConsent(): Boolean {
        return hasConsent.get()
    }

    @JvmStatic
    fun GetApplies(): Int {
        return consentManager.appliesType().id
    }

    @JvmStatic
    fun IsPrivacyPreferencesAvailable(): Boolean {
        val settings = consentManager.settings
        // Returns false only when the consent state is applicable and the ads consent mode is NPA;
        // a state that is not applicable returns true without reading the ads flow.
        return !ConsentStateChecks.isApplicable((settings.controller as ConsentController).consentState as ConsentStateHolder) ||
            ((((settings.controller as ConsentController).consentState as ConsentStateHolder).adsState as AdsStateHolder)
                .flow.value as AdsConsent).mode != AdsMode.NPA
    }
}
