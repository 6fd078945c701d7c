/*
 * Consent settings plus two partner consent maps keyed by analytics item and an untyped analytics
 * list version.
 */
package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

import consentcore.ConsentSettings

import prefs.Preference

interface SettingsStorage : ConsentSettings<ConsentState> {

    val analyticsPartnerLegIntConsent: Preference<Map<AnalyticsData, Boolean>>
    val analyticsPartnerConsent: Preference<Map<AnalyticsData, Boolean>>
    val analyticsListVersion: Preference<*>

}
