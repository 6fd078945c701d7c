/*
 * Dispatches on b to one of four one-line actions on the captured c: a selection-manager callback
 * with layout coordinates, a recomposer call with a composition, a load of the consent manager's
 * privacy store, or an InMobi native callback.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.LayoutCoordinates

import com.inmobi.ads.InMobiNative
import com.inmobi.media.Uc

import app.consent.ConsentManagerImpl

class i1_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> SelectionManager.f(c as SelectionManager, p1 as LayoutCoordinates)
            1 -> Recomposer.d(c as ControlledComposition, p1)
            2 -> {
                val consentManagerImpl = c as ConsentManagerImpl
                // p1 is ignored here, and the branch returns whatever load() returns.
                consentManagerImpl.privacyConsentStore.load()
            }
            else -> Uc.f(c as Uc, p1 as InMobiNative)
        }
    }
}
