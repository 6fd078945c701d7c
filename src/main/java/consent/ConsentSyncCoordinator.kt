/*
 * Builds, entirely in its constructor, a stream pipeline whose sources are consent-manager state,
 * sessions, applies responses and applies state, LAT changes, and six stores of sessionState: easy
 * consent, GDPR, analytics, CCPA, ad SDK and consent. Each store chain starts from changes.k(Unit)
 * and uses a selector built with this coordinator. All but the easy consent chain then apply rx.j
 * with a filter, and every chain ends with a consumer and a final rx.t step. Nine triggers go to
 * fx.h.j together and join the manager-state and session triggers in fx.h.i. The result flows on
 * to SyncRequestBuilder, SyncRequestComparator and an f3_2 step built with idProvider.
 */
package consent

import android.annotation.SuppressLint
import androidx.compose.foundation.e2
import androidx.compose.foundation.gestures.w_2
import androidx.compose.foundation.text.selection.f3_2
import androidx.compose.foundation.text.selection.k2
import androidx.compose.material.na_2
import androidx.compose.material.r9_2
import androidx.compose.ui.text.c1_2
import androidx.compose.ui.text.i1_2
import androidx.compose.ui.text.t0_2
import androidx.compose.ui.text.y0_2
import androidx.compose.ui.text.y_2
import app.consent.ConsentManagerImpl
import app.suppliers.AppliesProvider
import com.applovin.impl.u8_2
import common.ObservableUtils
import consent.lat.LatProvider
import consent3.GdprConsentSettings
import holder.StateHolder
import ids.IdProvider
import iz.f1_2
import java.text.SimpleDateFormat
import java.util.Locale
import session.SessionTracker
import tracking.EventTracker

class ConsentSyncCoordinator(
    val settings: ConsentSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val consentRepository: LatProvider,
    val adsConsentSettings: AppliesProvider,
    val sessionState: ConsentManagerImpl,
    val sessionTracker: SessionTracker,
    idProvider: IdProvider,
    val eventTracker: EventTracker,
    val dependencies: SyncDependencies,
    val stateHolder: StateHolder,
) {

    /**
     * All wiring runs in init, so every new coordinator builds its own chains; apart from the
     * companion formatter, the class declares no functions.
     */
    init {
        // Consent manager state
        val stateSubject = sessionState.observeState()
        // stateSubject comes from sessionState, the same ConsentManagerImpl whose stores feed the
        // chains below.
        val managerStates = rx.c0_2(stateSubject).g()
        val managerStateAction = StateChangeAction()
        val managerStateConsumer = StateConsumer(managerStateAction, 0)
        val loggedManagerStates = rx.g_2(managerStates, managerStateConsumer)
        val managerStateToUnit = e2(1)
        val managerStateMapper = io.bidmachine.displays.i(managerStateToUnit)
        // This trigger, like the session trigger, goes straight to fx.h.i instead of into the
        // fx.h.j list below.
        val managerStateTrigger = rx.t(loggedManagerStates, managerStateMapper)

        // Session changes
        val sessions = sessionTracker.observeSessions()
        // SessionChangeFlow receives this coordinator along with the session stream.
        val sessionChanges = SessionChangeFlow(sessions, this)
        val sessionAction = SessionChangeAction(2, null)
        val sessionFlow = f1_2(sessionChanges, sessionAction)
        val sessionUnitFlow = UnitFlow(sessionFlow)
        val sessionSource = mz.k(sessionUnitFlow, jy.h.b)
        val sessionTrigger = rx.d_2(sessionSource)

        // Applies responses
        val responses = adsConsentSettings.responses
        // The responses chain has only a consumer, CoordinatorAction bound to this coordinator,
        // and no rx.t step before it joins the list.
        val responseConsumer = jx.e_2(CoordinatorAction(this, 0)::invoke)
        val responseTrigger = rx.g_2(responses, responseConsumer)

        // Lat changes
        val latChanges = consentRepository.changes
        val hiddenLat = rx.c0_2(latChanges)
        val latFilter = LatPredicate(this, 0)
        // LatPredicate is bound to this coordinator and adapted through PredicateAdapter before
        // rx.j takes it.
        val latPredicate = PredicateAdapter(latFilter)
        val filteredLat = rx.j(hiddenLat, latPredicate).g()
        val latLogAction = LatLogAction()
        val latConsumer = LatConsumer(latLogAction, 0)
        val loggedLat = rx.g_2(filteredLat, latConsumer)
        val latToUnit = androidx.compose.foundation.gestures.g0_2(1)
        val latMapper = u8_2(latToUnit, 2)
        val latTrigger = rx.t(loggedLat, latMapper)

        // Applies state
        val appliesState = adsConsentSettings.appliesState
        val appliesChanges = rx.c0_2(appliesState).g()
        val appliesConsumer = jx.e_2(r9_2(1)::invoke)
        val loggedApplies = rx.g_2(appliesChanges, appliesConsumer)
        val appliesToUnit = AppliesMapper()
        val appliesMapper = com.applovin.impl.sdk.ad.g_2(appliesToUnit, 1)
        val appliesTrigger = rx.t(loggedApplies, appliesMapper)

        // Easy consent state
        val easyConsentStarted = sessionState.easyConsentStore.changes.k(Unit)
        val easyConsentSelector = androidx.compose.foundation.draganddrop.b_2(this, 2)
        // MappingAdapter casts each b_2 result to EasyConsentState, so any other result type
        // throws inside the stream.
        val easyConsentMapper = MappingAdapter(easyConsentSelector)
        val easyConsentStates = rx.t(easyConsentStarted, easyConsentMapper).g()
        // Easy consent is the only store chain with no rx.j filter step.
        val hiddenEasyConsent = rx.c0_2(easyConsentStates)
        // ConsentLambda(0) logs each state at CONFIG level when SyncLog is enabled.
        val easyConsentConsumer = jx.e_2(ConsentLambda(0)::invoke)
        val loggedEasyConsent = rx.g_2(hiddenEasyConsent, easyConsentConsumer)
        val easyConsentToUnit = androidx.compose.ui.text.o0(1)
        val easyConsentUnitMapper = com.smaato.sdk.core.lifecycle.b_2(easyConsentToUnit)
        val easyConsentTrigger = rx.t(loggedEasyConsent, easyConsentUnitMapper)

        // Gdpr consent state
        val gdprStarted = sessionState.gdprConsentStore.changes.k(Unit)
        // The selector ignores the Unit it receives and reads the GDPR state and info from
        // sessionState, so each change event yields the store's state at that moment.
        val gdprSelector = ConsentSettingsStateMapper(this)
        val gdprMapper = com.google.android.material.carousel.b_2(gdprSelector)
        val gdprStates = rx.t(gdprStarted, gdprMapper).g()
        val hiddenGdpr = rx.c0_2(gdprStates)
        val gdprFilter = androidx.compose.foundation.gestures.u(1)
        val gdprPredicate = ar.a_2(gdprFilter)
        val filteredGdpr = rx.j(hiddenGdpr, gdprPredicate)
        val gdprConsumer = jx.e_2(androidx.compose.material.q(2)::invoke)
        val loggedGdpr = rx.g_2(filteredGdpr, gdprConsumer)
        val gdprToUnit = i1_2(1)
        val gdprUnitMapper = GdprUnitMapper(gdprToUnit)
        val gdprTrigger = rx.t(loggedGdpr, gdprUnitMapper)

        // Analytics consent sync state
        val analyticsStarted = sessionState.analyticsConsentSync.changes.k(Unit)
        // Pairs the analytics sync state with its sync info, both read fresh from sessionState on
        // each call.
        val analyticsSelector = ConsentStateWithInfoMapper(this)
        val analyticsMapper = com.smaato.sdk.core.lifecycle.e_2(analyticsSelector)
        val analyticsStates = rx.t(analyticsStarted, analyticsMapper).g()
        val hiddenAnalytics = rx.c0_2(analyticsStates)
        val analyticsFilter = androidx.compose.foundation.gestures.d_2(3)
        // AnalyticsSyncFilter needs d_2(3) to return a Boolean for each pair, or the cast throws.
        val analyticsPredicate = AnalyticsSyncFilter(analyticsFilter)
        val filteredAnalytics = rx.j(hiddenAnalytics, analyticsPredicate)
        val analyticsConsumer = jx.e_2(androidx.compose.foundation.gestures.f_2(3)::invoke)
        val loggedAnalytics = rx.g_2(filteredAnalytics, analyticsConsumer)
        val analyticsToUnit = t0_2(1)
        val analyticsUnitMapper = com.google.android.material.bottomsheet.c_2(analyticsToUnit)
        val analyticsTrigger = rx.t(loggedAnalytics, analyticsUnitMapper)

        // Ccpa consent state
        val ccpaStarted = sessionState.ccpaConsentStore.changes.k(Unit)
        // Reads the current CCPA state from sessionState and ignores the Unit it receives.
        val ccpaSelector = ConsentStateSelector(this)
        val ccpaMapper = com.applovin.impl.sdk.ad.s(ccpaSelector, 1)
        val ccpaStates = rx.t(ccpaStarted, ccpaMapper).g()
        val hiddenCcpa = rx.c0_2(ccpaStates)
        val ccpaFilter = com.moloco.sdk.internal.http.b_2(1)
        val ccpaPredicate = com.google.android.exoplayer2.analytics.p0(ccpaFilter)
        val filteredCcpa = rx.j(hiddenCcpa, ccpaPredicate)
        val ccpaConsumer = jx.e_2(androidx.compose.foundation.lazy.grid.d0_2(2)::invoke)
        val loggedCcpa = rx.g_2(filteredCcpa, ccpaConsumer)
        val ccpaToUnit = na_2(1)
        // Used here through f_2: apply invokes the na_2 value and casts the result to Unit.
        val ccpaUnitMapper = StreamWriteAdapter(ccpaToUnit)
        val ccpaTrigger = rx.t(loggedCcpa, ccpaUnitMapper)

        // Ad sdk sync state
        val adSdkStarted = sessionState.adSdkSync.changes.k(Unit)
        val adSdkSelector = androidx.compose.runtime.saveable.c_2(this, 1)
        val adSdkMapper = com.smaato.sdk.ng.d_2(adSdkSelector)
        val adSdkStates = rx.t(adSdkStarted, adSdkMapper).g()
        val hiddenAdSdk = rx.c0_2(adSdkStates)
        val adSdkFilter = y0_2(1)
        // AdSdkSyncFilter casts the y0_2 result to Boolean for each state.
        val adSdkPredicate = AdSdkSyncFilter(adSdkFilter)
        val filteredAdSdk = rx.j(hiddenAdSdk, adSdkPredicate)
        val adSdkConsumer = jx.e_2(androidx.compose.foundation.gestures.o(1)::invoke)
        val loggedAdSdk = rx.g_2(filteredAdSdk, adSdkConsumer)
        val adSdkToUnit = c1_2(1)
        val adSdkUnitMapper = com.smaato.sdk.ng.contentinfo.a_2(adSdkToUnit)
        val adSdkTrigger = rx.t(loggedAdSdk, adSdkUnitMapper)

        // Consent store state
        val consentStarted = sessionState.consentStore.changes.k(Unit)
        val consentSelector = com.moloco.sdk.acm.db.g_2(this, 1)
        val consentMapper = com.applovin.impl.sdk.ad.i(consentSelector, 2)
        val consentStates = rx.t(consentStarted, consentMapper).g()
        val hiddenConsent = rx.c0_2(consentStates)
        val consentFilter = y_2(1)
        val consentPredicate = com.applovin.impl.sdk.ad.k(consentFilter, 2)
        val filteredConsent = rx.j(hiddenConsent, consentPredicate)
        val consentConsumer = jx.e_2(k2(1)::invoke)
        val loggedConsent = rx.g_2(filteredConsent, consentConsumer)
        val consentToUnit = androidx.compose.ui.text.d0_2(1)
        val consentUnitMapper = ConsentUnitMapper(consentToUnit)
        val consentTrigger = rx.t(loggedConsent, consentUnitMapper)

        // All triggers together
        val forcedTriggers = fx.h.j(
            listOf(
                responseTrigger,
                latTrigger,
                appliesTrigger,
                easyConsentTrigger,
                gdprTrigger,
                analyticsTrigger,
                ccpaTrigger,
                adSdkTrigger,
                consentTrigger
            )
        )
        // The nine chains above go into fx.h.j as one list, and that list passes through this
        // consumer inside the fx.h.i call.
        val forcedTriggerConsumer = jx.e_2(androidx.compose.foundation.lazy.grid.i(2)::invoke)
        // Three sources reach fx.h.i: manager state, sessions and the combined list; .h(3) is then
        // applied to the joined stream.
        val triggers = fx.h.i(
            managerStateTrigger,
            sessionTrigger,
            rx.g_2(forcedTriggers, forcedTriggerConsumer)
        ).h(3)
        val settledTriggers = triggers.f(1000L)

        // Sync request
        val requestBuilder = SyncRequestBuilder(this)
        val requestMapper = com.amazon.aps_inmobi_adapter.a_2(requestBuilder)
        val requests = rx.t(settledTriggers, requestMapper)
        val requestComparator = SyncRequestComparator(this)
        // BiPredicateAdapter exposes SyncRequestComparator as the two-argument Boolean test that
        // rx.f_2 receives along with the request stream.
        val requestEquality = BiPredicateAdapter(requestComparator)
        val distinctRequests = ObservableUtils.map(rx.f_2(requests, requestEquality))
        // idProvider is a plain constructor parameter, not a property, so this f3_2 step is the
        // only place it is used.
        val requestSender = f3_2(1, this, idProvider)
        val requestSenderMapper = androidx.activity.result.a_2(requestSender)
        zx.a_2.c(rx.m(distinctRequests, requestSenderMapper), w_2(2), com.moloco.sdk.internal.j0_2(1), null, 4)
    }

    companion object {

        /**
         * SimpleDateFormat.format takes the boxed Long as epoch milliseconds and renders it in the
         * default time zone. A new formatter on each call keeps its mutable state unshared between
         * threads.
         */
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatIso8601(millis: Long): String =
            // Format with offset, example: 2022-03-22T15:05:45+0000
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(millis)
    }
}
