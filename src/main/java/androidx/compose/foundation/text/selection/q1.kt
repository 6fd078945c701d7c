/*
 * Dispatches on b: 0 forwards two callbacks and a context-menu session to a selection helper, and
 * any other b turns a sync request into a ConsentSyncRequest and sends it. The non-zero branch is
 * the step f3_2 chains after combining its two sources, so its p1 is their combined result.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

import com.lorrafen.consent2.sync.dto.SyncRequestDto

import consent.AppSetIdListener
import consent.ConsentAdsParser
import consent.ConsentSyncCoordinator
import consent.ConsentSyncRequest

import request.SyncRequest

class q1(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionManager_androidKt.k(
                c as () -> Unit,
                d as () -> Unit,
                p1 as TextContextMenuSession
            )
            else -> {
                val coordinator = c as ConsentSyncCoordinator
                val request = d as SyncRequest
                // p1 must be a Triple, and each element is cast to String separately below, so a
                // null or non-String element throws.
                val (stringA, syncID, easyAppId) = p1 as Triple<*, *, *>

                // The same syncState object goes into the request and into the ConsentAdsParser
                // wrapped by the AppSetIdListener.
                val syncDependencySource = coordinator.syncState
                val syncDto = request.dto as SyncRequestDto
                // GPP SID, session id and CMP SDK version are read at send time, so each request
                // carries the values current when this branch runs.
                val gppSid = coordinator.gdprConsentSettings.getGppSid()
                val sessionKey = coordinator.sessionTracker.getSession().id
                val gdprConsentSdkVersion = coordinator.gdprConsentSettings.getCmpSdkVersion()

                val consentSyncRequest = ConsentSyncRequest(
                    syncDependencySource,
                    stringA as String,
                    syncID as String,
                    easyAppId as String,
                    gdprConsentSdkVersion,
                    sessionKey,
                    syncDto,
                    gppSid,
                )

                // The result of c(...) is returned to the caller.
                sx.h(
                    sx.a_2(consentSyncRequest),
                    AppSetIdListener(ConsentAdsParser(syncDependencySource))
                ).c(ay.a_2.c)
            }
        }
    }
}
