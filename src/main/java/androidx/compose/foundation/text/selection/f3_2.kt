/*
 * Picks one of two behaviours by the integer b fixed at construction. The fields c and d hold
 * captured values, and the invoke argument supplies the rest. Branch 0 forwards to a text-field
 * selection helper. Any other b runs a consent sync: it logs, clears the pending-sync flag, and
 * combines two collectors built from the identity provider into one source. It feeds the combined
 * value to q1 in its coordinator/request branch, then chains two handlers built from the
 * coordinator, with the shared default handler filling the other slot each time.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.a2_2
import androidx.compose.foundation.text.contextmenu.internal.g_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.j
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

import com.applovin.impl.qd_2

import java.util.logging.Level

import consent.CallbackAdapter
import consent.ConsentSyncCoordinator
import consent.ConsumerAdapter
import consent.SyncFlowCollector
import consent.SyncStepCollector
import consent.ValueHolderTwo

import identity.IdProvider

import log.ConsentLog

import px.d_2
import px.f_2

import request.SyncRequest

class f3_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The casts are not checked against b, so a c, d or p1 of the wrong type for the chosen
        // branch throws ClassCastException when invoke runs, not at construction.
        return when (b) {
            0 -> TextFieldSelectionManager_androidKt.j(
                c as Density,
                d as MutableState<Offset>,
                p1 as () -> Offset
            )
            else -> {
                val coordinator = c as ConsentSyncCoordinator
                val idProvider = d as IdProvider
                val request = p1 as SyncRequest
                val log = ConsentLog.log
                if (log.isEnabled) log.logger.log(
                    Level.INFO,
                    "[Sync] send sync request"
                )
                // The flag is cleared before anything else is built, so it stays false even if a
                // later step throws.
                coordinator.settings.syncPending().set(false)
                val localChange = mz.t.a(SyncFlowCollector(idProvider, null))
                val networkChange = mz.t.a(SyncStepCollector(idProvider, null))
                val callbackAdapter = CallbackAdapter(j(idProvider, 1))

                // combines both sources and passes the result on to q1
                val zipped = sx.k(
                    arrayOf<fx.p<*>>(
                        localChange,
                        networkChange
                    ),
                    lx.a_2.a_3(callbackAdapter),
                )
                // q1 is built with b = 1, so it takes its coordinator/request branch and expects
                // the combined value as a Triple of three Strings.
                val sent = sx.e_2(zipped, qd_2(q1(1, coordinator, request), 3))
                // An mx.a_2 result is unwrapped through a(); any other result is wrapped in d_2,
                // so the chain below always starts from one of those two forms.
                val maybe = if ((sent as Any) is mx.a_2<*>) (sent as mx.a_2<*>).a() else d_2(sent)
                val defaultHandler = lx.a_2.d
                val withSuccess = px.g_2(
                    maybe,
                    ConsumerAdapter(g_2(coordinator, 2), 0),
                    defaultHandler
                )
                // Whatever f_2 returns is the value invoke returns for this branch.
                f_2(
                    px.g_2(
                        withSuccess,
                        defaultHandler,
                        ValueHolderTwo(a2_2(coordinator, 2), 0)
                    )
                )
            }
        }
    }
}
