/*
 * Lists the analytics providers shown for consent, each with string resource ids, consent purpose
 * sets, an optional privacy policy link and a sort position. The companion sorts the entries by
 * that position once, when the class initializes, and getAnalyticsList hands out that same list.
 */
package com.lorrafen.consent2.agreement.gdpr.analyticslist

import androidx.annotation.Keep
import androidx.annotation.StringRes
import cc.AnalyticsProvider
import ff.ConsentStrings
import nf.ConsentPurposes

@Keep
internal enum class AnalyticsData(
    val analytics: AnalyticsProvider,
    @StringRes
    val titleResId: Int,
    @StringRes
    val descriptionResId: Int,
    val purposes: Set<Int>,
    val legIntPurposes: Set<Int>,
    val privacyPolicyUrl: String?,
    private val order: Int
) {
    ADJUST(
        analytics = AnalyticsProvider.ADJUST,
        titleResId = ConsentStrings.adjustTitle,
        descriptionResId = ConsentStrings.adjustDescription,
        purposes = ConsentPurposes.defaultPurposes(),
        legIntPurposes = emptySet(),
        privacyPolicyUrl = "https://www.adjust.com/terms/privacy-policy/",
        order = 0
    ),
    FIREBASE(
        analytics = AnalyticsProvider.FIREBASE,
        titleResId = ConsentStrings.firebaseTitle,
        descriptionResId = ConsentStrings.firebaseDescription,
        purposes = ConsentPurposes.defaultPurposes(),
        legIntPurposes = emptySet(),
        "https://policies.google.com/privacy",
        order = 1
    ),
    FACEBOOK(
        analytics = AnalyticsProvider.FACEBOOK,
        titleResId = ConsentStrings.facebookTitle,
        descriptionResId = ConsentStrings.facebookDescription,
        purposes = ConsentPurposes.defaultPurposes(),
        legIntPurposes = emptySet(),
        privacyPolicyUrl = "https://www.facebook.com/privacy/policy/?entry_point=data_policy_redirect&entry=0",
        order = 2
    ),
    /**
     * This entry uses the ETS purpose set for both regular and legitimate-interest purposes, while
     * the other entries have an empty legitimate-interest set, and it has no policy link.
     */
    ETS(
        analytics = AnalyticsProvider.ETS,
        titleResId = ConsentStrings.etsTitle,
        descriptionResId = ConsentStrings.etsDescription,
        purposes = ConsentPurposes.etsPurposes(),
        legIntPurposes = ConsentPurposes.etsPurposes(),
        privacyPolicyUrl = null,
        order = 3
    );

    internal companion object {
        /**
         * The list is sorted by order rather than by declaration position, so editing an order
         * value changes the list order; today the values 0 to 3 match declaration order.
         */
        private val analyticsList = values().toList()
            .sortedBy { it.order }

        @Keep
        const val VERSION = 0

        fun getAnalyticsList(): List<AnalyticsData> = analyticsList
    }
}
