/*
 * Exposes the stored LAT flag as a boolean preference under a fixed key.
 */
package consent.lat

import prefs.PreferenceImpl
import store.Store

class LatSettings(private val store: Store) {
    fun latEnabledSetting(): PreferenceImpl<Boolean> = store.preference("isLatEnabled")
}
