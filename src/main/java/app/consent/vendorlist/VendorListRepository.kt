/*
 * Supplies the vendor list to callers as a stream, either after a network refresh or from a
 * locally stored copy, and keeps that copy's metadata in settings. The constructor merges change
 * streams from settings, build info, config and region into one refresh trigger. getVendorList
 * picks its path from isOutdated, hasCachedVersion and the encode flag. delay builds the local
 * chain from raw JSON to VendorListData. cachePurposes writes the metadata and the JSON file
 * together under a lock, then notifies versionSubject and updateSubject.
 */
package app.consent.vendorlist

import android.content.Context

import ag.ParsedDtoMapper

import androidx.compose.foundation.text.x4_2
import androidx.compose.material.v9_2

import bn.ConsentEnvironment

import app.suppliers.AppliesProvider

import com.applovin.impl.sdk.ad.o
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import consent.lat.PredicateAdapter

import hj.ConsentLog

import ki.EventTracker

import consent3.GdprConsentSettings
import consent3.TriggerMapper

import xi.ConsentState

import yk.RequestQueue

import consent2.SettingsStorage

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level

import kotlin.concurrent.withLock

class VendorListRepository(
    buildInfo: rx.t<*>,
    settings: VendorListSource,
    val gdprConsentSettings: GdprConsentSettings,
    val privacyConsentSettings: SettingsStorage,
    val context: Context,
    val config: AppliesProvider,
    val dependencies: VendorListDependencies,
    val eventTracker: EventTracker?,
) : VendorListSource2 {
    val settings: VendorListSource
    val gson: Gson
    val consentState: ConsentState
    /**
     * Queue whose acquire() is combined with every refresh started by getVendorList.
     */
    val httpQueue = RequestQueue()
    val updateSubject: cy.d_2<Unit> = cy.d_2()
    /**
     * Held by cachePurposes so the settings writes and the file write happen as one unit.
     */
    val lock = ReentrantLock()
    val versionSubject: fz.u<Int> = fz.u()
    val lazyVendorList = lazy(x4_2(this, 3))

    init {
        gson = GsonBuilder()
            .registerTypeAdapterFactory(InvalidTypeParserFactory())
            .create()

        consentState = ConsentState()
        this.settings = settings

        val settingsChanges = rx.g_2(
            rx.d_2(o(this, 5)),
            jx.e_2(SettingsChangeMapper()::invoke)
        )
        val buildInfoChanges = rx.g_2(
            buildInfo,
            jx.e_2(BuildInfoChangeMapper()::invoke)
        )
        val configChanges = rx.g_2(
            rx.j(
                config.refreshGuard.observe(),
                PredicateAdapter(androidx.compose.foundation.lazy.a0_2(3))
            ),
            jx.e_2(TriggerMapper(1)::invoke)
        )
        // Seeded with false and the current config region before any region change arrives.
        val regionScan = rx.b0_2(
            config.regionChanges,
            lx.a_2.f_2(Pair(false, config.region)),
            io.bidmachine.displays.i(RegionScanAccumulator())
        )
        val regionChanges = rx.g_2(
            rx.j(
                regionScan,
                com.applovin.impl.sdk.ad.k(androidx.compose.ui.text.y_2(2), 3)
            ),
            jx.e_2(androidx.compose.ui.text.a0_2(2)::invoke)
        )
        // Every emission of one of the merged sources starts a refresh on the io scheduler.
        val refreshOnChange = rx.l(
            fx.h.i(settingsChanges, buildInfoChanges, configChanges, regionChanges).h(4),
            com.applovin.impl.sdk.ad.n_2(this, 3)
        )
        ox.l(refreshOnChange, ay.a_2.c)
            .b(nx.h())
    }

    override fun getVendorList(
        auto: Boolean,
        allowLocal: Boolean,
        timeout: Long?,
        encode: Boolean,
    ): fx.m<VendorListData> {
        // Refresh is chosen when isOutdated() is false and either no cached version exists or
        // encode is false. Example: a stored version of -1 makes both checks false, so it
        // refreshes.
        val getVendorList: fx.m<VendorListData> = if (!isOutdated() && (!hasCachedVersion() || !encode)) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[VendorList] get vendorList, outdated version detected. Start refresh...")
            }

            var refresh: fx.a_2 = ox.a_2(ox.d_2(RefreshAction(this, auto)), httpQueue.acquire())
            // A null timeout leaves the refresh without the millisecond timeout wrapper.
            if (timeout != null) {
                refresh = ox.m(refresh, timeout, TimeUnit.MILLISECONDS, ay.a_2.b)
            }
            // Refresh errors go to RefreshErrorHandler, which receives the caller's allowLocal.
            val handled = ox.k(
                refresh,
                io.bidmachine.media3.exoplayer.audio.w_2(RefreshErrorHandler(this, allowLocal))
            )

            sx.b_2(delay(allowLocal), handled)
        } else {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[VendorList] get vendorList, loading cached version")
            }

            // The cached path always builds the local chain with allowLocal set to false.
            delay(false)
        }

        return getVendorList
    }

    /**
     * A stored value of -1 is treated by the checks below as having no cached version.
     */
    fun getCachedVersion(): Int = settings.vendorListVersion.get()

    /**
     * Returns true only if all three checks pass. Example: minimum 5, cached 6, purposes 3 and a
     * matching signal give true; cached 4 gives false.
     */
    fun isOutdated(): Boolean {
        val hasCorrectStack = settings.purposes.get() >= 3
        val hasCorrectVersion =
            getCachedVersion() >= config.minVendorListVersion() && getCachedVersion() != -1
        // The stored value compared here is the signalString that cachePurposes saves.
        val isSignalMatch =
            ConsentEnvironment.readSignalString(context) == settings.specialFeatures.get()
        return hasCorrectVersion && hasCorrectStack && isSignalMatch
    }

    /**
     * Same as the stack and version checks in isOutdated, but without the minimum-version and
     * signal checks.
     */
    fun hasCachedVersion(): Boolean =
        getCachedVersion() != -1 && settings.purposes.get() >= 3

    /**
     * Chain: read JSON, parse it with parseVendorListJson, map it with ParsedDtoMapper, then apply
     * LoadedDataMapper with allowLocal and a final mapper.
     */
    fun delay(allowLocal: Boolean): fx.m<VendorListData> {
        val json = sx.f_2(JsonFileReader(this, 0))
        val dto = sx.h(
            json,
            com.google.android.exoplayer2.analytics.y_2(
                ParseVendorListJsonReference(
                    1,
                    this,
                    VendorListRepository::class.java,
                    "parseVendorListJson",
                    "parseVendorListJson(Ljava/lang/String;)Lcom/lorrafen/consent2/agreement/gdpr/vendorlist/dto/VendorListDto;",
                    0
                )
            )
        )
        val mapped = sx.h(dto, com.applovin.impl.sdk.ad.e_2(ParsedDtoMapper(this, 2), 1))
            .c(ay.a_2.c)
        val data = sx.h(mapped, com.applovin.impl.sdk.ad.g_2(LoadedDataMapper(this, allowLocal), 2))
        return sx.h(data, com.applovin.impl.sdk.ad.i(v9_2(4), 3))
    }

    fun cachePurposes(data: VendorListData, signalString: String, json: String) {
        lock.withLock {
            settings.purposes
                .set(data.purposes)

            settings.vendorListVersion
                .set(data.vendorListVersion)

            settings.vendorCount
                .set(data.vendorCount)

            settings.specialFeatures
                .set(signalString)

            // Only the number of stacks is stored, not the stacks themselves.
            settings.stacks
                .set(data.stacks.size)

            // Overwrites any earlier vendor_list.json in the app's files directory.
            File(context.filesDir, "vendor_list.json").writeText(json)
        }

        // Runs after the lock is released and passes the same stacks count that was stored in
        // settings.stacks.
        versionSubject.f0(data.stacks.size)
        updateSubject.d(Unit)
    }
}
