package consentapi

import android.app.Activity

object ConsentFlow {
    /**
     * Gives the consent screen's window the input focus once it is resumed (key and back events
     * go to it, not to a view of the game behind).
     */
    fun manualFocus(owner: Activity, dependentOnFocusId: Boolean, dependentOnPopupWarmUpEnabled: Boolean) {
        if (dependentOnFocusId || dependentOnPopupWarmUpEnabled) {
            owner.window.decorView.requestFocus()
        }
    }
}
