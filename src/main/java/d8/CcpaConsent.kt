/*
 * Stores the CCPA answer as an int in the consent settings' preferences, and stamps each write
 * with its time under KEY_DATE.
 */
package d8

import b8.ConsentSettings

/**
 * The stored CCPA answer, kept with the other consent states.
 */
class CcpaConsent(private val settings: ConsentSettings) {
    /**
     * The value is read anew on each access; a missing or unknown stored int, such as 5, gives
     * UNKNOWN through fromValue.
     */
    val state: CcpaStatus
        get() = CcpaStatus.fromValue(settings.preferences.getInt(KEY_STATE, CcpaStatus.UNKNOWN.value))

    fun updateStatus(status: CcpaStatus) {
        settings.preferences.edit()
            .putInt(KEY_STATE, status.value)
            .putLong(KEY_DATE, System.currentTimeMillis())
            .apply()
    }

    private companion object {
        const val KEY_STATE = "ccpaConsentState"
        const val KEY_DATE = "ccpaConsentDate"
    }
}
