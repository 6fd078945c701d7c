/*
 * Checks that consent answers kept in an older preferences file, along with older IAB keys in the
 * default preferences, are moved into the consent settings. The old values are mapped to the new
 * status types, the old keys are deleted and a "migrated" flag is set. The first test relies on
 * Consent.init migrating as the module starts. The second starts the module first, then writes
 * legacy values and calls the migrator directly.
 */
package app.consent.migration

import android.content.Context
import app.consent.ConsentSettings
import app.suppliers.EditSession
import b8.Consent
import d8.CcpaStatus
import e8.ConsentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentPrefsMigratorTest {

    private lateinit var context: Context
    /**
     * Filled by start(); migrate() reads it, so start() must run first or the lateinit access
     * throws.
     */
    private lateinit var settings: b8.ConsentSettings

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
    }

    private fun start() {
        settings = Consent.init(context).consentManager.settings
    }

    /**
     * The legacy file the migrator reads from; the tests write old keys here and expect them gone
     * afterwards.
     */
    private fun legacy() = context.getSharedPreferences("com.lorrafen.consent.CONSENT_SETTINGS", Context.MODE_PRIVATE)

    /**
     * Wraps the module's own settings, so anything the migrator writes shows up in the settings
     * the tests assert on.
     */
    private fun migrate() = ConsentPrefsMigrator(context, ConsentSettings(settings)).migrateIfNeeded()

    @Test
    fun legacyAnswersMoveIntoTheConsentSettingsOnce() {
        // As asserted below, gdpr_state 1 gives the EU region, "no_response" gives region source
        // 0, easy state 1 gives ACCEPTED, ads state -1 gives REJECTED and do_not_sell_option true
        // gives a rejected CCPA state.
        legacy().edit()
            .putBoolean("gdpr_passed", true)
            .putInt("gdpr_state", 1)
            .putString("gdpr_detection", "no_response")
            .putBoolean("limit_ad_tracking", true)
            .putInt("consent_easy_state", 1)
            .putLong("consent_easy_date", 1_600_000_000_000L)
            .putBoolean("do_not_sell_option", true)
            .putInt("consent_ads_state", -1)
            .commit()
        @Suppress("DEPRECATION")
        val iab = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
        // Both IAB keys in the default preferences are expected to be deleted by the migration.
        iab.edit().putString("IABConsent_ConsentString", "old").putString("IABConsent_SubjectToGDPR", "1").commit()

        // The consent module migrates as it starts.
        start()

        assertTrue(settings.finalConsentProvided)
        assertEquals(EditSession.EU, settings.region)
        assertEquals(0, settings.regionSource)
        assertEquals(ConsentStatus.ACCEPTED, settings.easyConsent)
        assertEquals(ConsentStatus.REJECTED, settings.gdprConsent)
        assertEquals(CcpaStatus.REJECTED, Consent.getInstance().consentManager.ccpa.state)
        assertTrue(settings.preferences.getBoolean("isLatEnabled", false))
        // The stored long moves over unchanged under its new key.
        assertEquals(1_600_000_000_000L, settings.preferences.getLong("easyConsentLastModified", 0))
        assertTrue(settings.preferences.getBoolean("migrated", false))
        assertFalse(iab.contains("IABConsent_ConsentString"))
        assertFalse(iab.contains("IABConsent_SubjectToGDPR"))
        assertTrue(legacy().all.isEmpty())

        // A later start finds nothing to move and keeps the current answers.
        settings.easyConsent = ConsentStatus.REJECTED
        // The legacy file is empty by now, so nothing may overwrite the REJECTED value set just
        // above.
        migrate()
        assertEquals(ConsentStatus.REJECTED, settings.easyConsent)
    }

    @Test
    fun unknownLegacyValuesBecomeUnknownAndMissingKeysKeepTheCurrentValue() {
        start()
        // No gdpr_state is written below, so this region must survive the migration.
        settings.region = EditSession.US
        legacy().edit()
            .putInt("consent_easy_state", 0)
            .putInt("consent_ads_state", 1)
            .putString("gdpr_detection", "server")
            .commit()

        migrate()

        // Easy state 0 maps to UNKNOWN and ads state 1 to ACCEPTED; "server" detection gives
        // region source 1, where "no_response" gave 0.
        assertEquals(ConsentStatus.UNKNOWN, settings.easyConsent)
        assertEquals(ConsentStatus.ACCEPTED, settings.gdprConsent)
        assertEquals(1, settings.regionSource)
        assertEquals(EditSession.US, settings.region)
    }
}
