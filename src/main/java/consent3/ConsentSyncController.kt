/*
 * Keeps GDPR consent in step with the vendor list, ads partner list, app state and the general
 * consent manager by wiring RxJava streams in its constructor. Each stream is subscribed on the
 * computation scheduler as soon as the object is built, so the work starts without further calls.
 * Several handlers are built with this controller, so they can read its managers and helpers.
 * Kotlin runs the property initializers above the init block first, so those values are already
 * set when the streams start.
 */
package consent3

import adspartners.AdsPartnerListStateInfoFactory
import androidx.compose.foundation.lazy.b0_2
import androidx.compose.foundation.lazy.u
import androidx.compose.foundation.text.a5_2
import androidx.compose.foundation.text.contextmenu.internal.e_2
import androidx.compose.foundation.text.contextmenu.internal.g_2
import androidx.compose.foundation.text.r4_2
import app.consent.vendorlist.VendorListStateInfoHelper
import callbacks.SyncCallback
import com.adjust.sdk.sig.r3_2
import com.adjust.sdk.sig.u3_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.u0_2
import combiners.CombineFunction
import common.logOnError
import consentlog.ConsentLog
import consent2.ConsentManager
import consent2.ConsentState
import consentsettings.ConsentSettings
import core.ConsentComponent
import core.FunctionAdapter
import helpers.ConsentHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.logging.Level
import listeners.SyncListener
import org.apache.commons.io.input.k0_2
import predicates.PredicateAdapter

/**
 * component is a plain constructor parameter: init uses only its appState stream, and it is not
 * kept as a property.
 */
class ConsentSyncController(
    component: ConsentComponent,
    val gdprConsentManager: GdprConsentManagerImpl,
    val consentSettings: ConsentSettings,
    val consentManager: ConsentManager,
    val vendorListStateInfoHelper: VendorListStateInfoHelper,
) {
    /**
     * Declared before init so it is set before any handler built with this controller can run.
     */
    val adsPartnerListStateInfoFactory: AdsPartnerListStateInfoFactory = AdsPartnerListStateInfoFactory
    val consentHelper: ConsentHelper = ConsentHelper
    val vendorIds: Set<Int> = setOf(2878)

    init {
        // Read once and shared by the repair step and the combined app-state stream below.
        val vendorListProvider = gdprConsentManager.vendorListProvider
        // The same computation scheduler is used for every subscription made here, so none of this
        // work runs on the caller's thread.
        val scheduler = Schedulers.computation()

        // an accepted state without its state info gets rebuilt from a freshly loaded vendor list
        if (gdprConsentManager.state == ConsentStatus.ACCEPTED &&
            (gdprConsentManager.vendorListStateInfo == null || gdprConsentManager.adsPartnerListStateInfo == null)
        ) {
            // The repair runs only for ACCEPTED and when at least one of the two state infos is
            // missing; a REJECTED or UNKNOWN state with missing info is left as it is.
            val logger = ConsentLog.logger
            if (logger.enabled) {
                logger.javaLogger.log(Level.FINE, "Wrong consent state detected: running a fix")
            }
            // The vendor list is wrapped in an Option by VendorListWrapper; onErrorReturn turns a
            // load failure into a fallback value, so the doOnSuccess handler runs on that fallback
            // as well.
            vendorListProvider.getVendorList()
                .map(r3_2(VendorListWrapper()))
                .onErrorReturn(androidx.media3.container.b_2())
                .doOnSuccess(u(this, 2)::invoke)
                .subscribeOn(scheduler)
                .subscribe()
        }

        // combineLatest emits only after both sources have emitted once, then on each change of
        // either; distinctUntilChanged drops repeated server versions, so versions 5, 5, 6 count
        // as two changes.
        Observable.combineLatest(
            component.appState.observe(),
            vendorListProvider.serverVersionSubject.distinctUntilChanged(),
            k0_2(CombineFunction(1)),
        )
            .filter(PredicateAdapter(a5_2(1)))
            .map(com.amazon.aps.ads.b_2(b0_2(this, 3), 3))
            .logOnError()
            .doOnNext(u0_2(this, 2)::invoke)
            .subscribeOn(scheduler)
            .subscribe()

        // ConsentLazyFunction variant 0 ignores the update's value and reads the current
        // boolPartnerList from the manager, so each update yields whatever list the manager holds
        // at that moment.
        gdprConsentManager.adsPartnerList.updates
            .map(FunctionAdapter(ConsentLazyFunction(this, 0), 1))
            .doOnNext(e_2(this, 2)::invoke)
            .subscribeOn(scheduler)
            .subscribe()

        // Checked only once, at construction; a state that becomes UNKNOWN later does not start
        // this wait.
        if (consentManager.state == ConsentState.UNKNOWN) {
            // firstOrError takes the first item that passes the predicate; if the flow completes
            // before one passes, it signals an error and SyncListener is never called.
            consentManager.settingsInitializedFlow
                .filter(FunctionPredicate(g_2(this, 3)))
                .firstOrError()
                .doOnSuccess(SyncListener(this, 1)::invoke)
                .subscribeOn(scheduler)
                .subscribe()
        }

        // Every consent state emission is mapped and handed to SyncCallback, with no distinct
        // filter, so repeated states are handled again.
        consentManager.stateHolder.stateFlow
            .map(u3_2(r4_2(this, 2)))
            .doOnNext(SyncCallback(this, 1)::invoke)
            .subscribeOn(scheduler)
            .subscribe()
    }
}
