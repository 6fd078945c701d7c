/*
 * Dispatches on b among five actions. Branches 0 to 2 forward to selection, bottom-sheet and
 * recomposer helpers. Branch 3 records a new LAT value on the LatProvider, and any other b
 * refreshes the consent manager's identifiers.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.unit.Density

import coroutines.AppScope

import consent.lat.EmitValueCoroutine
import consent.lat.LatProvider

import log.ConsentLog

import app.consent.ConsentManagerImpl

import java.util.logging.Level

class k1_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionManager.d(c as SelectionManager, p1 as Long)
            1 -> ModalBottomSheetState.b(c as Density, p1 as Float)
            2 -> Recomposer.h(c as Recomposer, p1 as Throwable)
            3 -> {
                val latProvider = c as LatProvider
                val enabled = p1 as Boolean
                val log = ConsentLog.log
                if (log.isEnabled) log.logger.log(
                    Level.CONFIG,
                    "[LatProvider] LAT updated, isEnabled=$enabled"
                )
                // The emit coroutine is handed to fz.h.c with the new value before the provider's
                // own flags are written.
                fz.h.c(AppScope.scope, null, null, EmitValueCoroutine(latProvider, enabled, null), 3)
                // enabledFlag takes the new value first, and refreshing is cleared only
                // afterwards.
                latProvider.enabledFlag.set(enabled)
                latProvider.refreshing.set(false)
                Unit
            }
            else -> {
                val consentManagerImpl = c as ConsentManagerImpl
                consentManagerImpl.updateIdentifiers()
                Unit
            }
        }
    }
}
