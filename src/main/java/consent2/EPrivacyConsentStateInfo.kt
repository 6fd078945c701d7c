/*
 * Wraps one AnalyticsListStateInfo as ePrivacy consent state info.
 */
package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

data class EPrivacyConsentStateInfo(
    val analyticsListStateInfo: AnalyticsListStateInfo
)
