/*
 * Reads the boolean preference stored under the "shouldSync" key through the given Preferences
 * store.
 */
package consent

import common.Preference
import storage.Preferences

class ConsentSettings(val preferences: Preferences) {

    fun getShouldSync(): Preference<Boolean> {
        return preferences.getBoolean(
            SYNC_KEY,
        )
    }

    companion object {

        private const val SYNC_KEY = "shouldSync"
    }
}
