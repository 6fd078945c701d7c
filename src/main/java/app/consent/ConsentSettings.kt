/*
 * Exposes the consent module's shared preferences as typed PreferenceImpl settings, each built on
 * demand from a key, a reader and a writer. Flags default to false, the region to UNKNOWN, its
 * source to MANUAL, and times to 0. Answer groups three keys under one prefix; ads, for example,
 * uses gdprConsentState, gdprConsentDate and gdprConsentLastModified.
 */
package app.consent

import app.suppliers.EditSession
import app.suppliers.RegionSource
import d8.CcpaStatus
import e8.ConsentStatus
import prefs.PreferenceImpl

/**
 * The consent module's stored states ([b8.ConsentSettings]) as single settings, in the shape the
 * legacy migration writes them.
 */
class ConsentSettings(settings: b8.ConsentSettings) {
    private val preferences = settings.preferences

    inner class Flag(private val key: String) {
        /**
         * Each call builds a new PreferenceImpl over the same key; nothing is cached here.
         */
        fun state() = PreferenceImpl(preferences, key, { p, k -> p.getBoolean(k, false) }, { e, k, v -> e.putBoolean(k, v) })
    }

    inner class RegionSettings {
        fun getRegion() = PreferenceImpl(preferences, "region",
            { p, k -> EditSession.fromId(p.getInt(k, EditSession.UNKNOWN.id)) }, { e, k, v: EditSession -> e.putInt(k, v.id) })

        fun detection() = PreferenceImpl(preferences, "region_source",
            { p, k -> RegionSource.fromId(p.getInt(k, RegionSource.MANUAL.id)) }, { e, k, v: RegionSource -> e.putInt(k, v.id) })
    }

    /** An answer: its state, the date it was given and when it last changed. */
    inner class Answer<S>(private val key: String, private val fromValue: (Int) -> S, private val toValue: (S) -> Int) {
        /**
         * A missing state reads as Int.MIN_VALUE, and the status type's fromValue decides what
         * that becomes.
         */
        fun getState() = PreferenceImpl(preferences, key + "State", { p, k -> fromValue(p.getInt(k, Int.MIN_VALUE)) }, { e, k, v: S -> e.putInt(k, toValue(v)) })

        fun date() = time(key + "Date")

        fun getLastModifiedTimestamp() = time(key + "LastModified")

        private fun time(name: String) = PreferenceImpl(preferences, name, { p, k -> p.getLong(k, 0L) }, { e, k, v: Long -> e.putLong(k, v) })
    }

    val gdprPassed = Flag("finalConsentProvided")
    val limitAdTracking = Flag("isLatEnabled")
    val migrated = Flag("migrated")
    val region = RegionSettings()
    val easy = Answer("easyConsent", ConsentStatus::fromValue) { it.value }
    val ccpa = Answer("ccpaConsent", CcpaStatus::fromValue) { it.value }
    val ads = Answer("gdprConsent", ConsentStatus::fromValue) { it.value }
}
