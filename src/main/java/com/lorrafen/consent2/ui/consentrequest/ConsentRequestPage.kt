/*
 * Defines the fixed set of consent request pages as a sealed hierarchy of three singleton objects
 * plus Popup. A page shows its title and message action only when the matching resource id is
 * non-null. No page here overrides hasToolbar, so it stays false for all of them.
 */
package com.lorrafen.consent2.ui.consentrequest

import com.lorrafen.consent2.R

/**
 * What a consent request page shows: texts, buttons and whether it has a toolbar.
 */
internal sealed class ConsentRequestPage(
    val titleResId: Int?,
    val messageResId: Int,
    val positiveActionResId: Int,
    val messageActionResId: Int?,
    val analyticsName: String,
    val showTitle: Boolean = titleResId != null,
    val showMessageAction: Boolean = messageActionResId != null,
    val hasToolbar: Boolean = false,
) {
    /**
     * Easy passes no message action, so its showMessageAction is false.
     */
    object Easy : ConsentRequestPage(
        R.string.eb_consent_easy_title,
        R.string.eb_consent_easy_message,
        R.string.eb_consent_easy_accept,
        null,
        "easy",
    )

    /**
     * Ads and OptIn both pass a message action, so each shows a second button.
     */
    object Ads : ConsentRequestPage(
        R.string.eb_consent_ads_title,
        R.string.eb_consent_ads_message,
        R.string.eb_consent_ads_accept,
        R.string.eb_consent_ads_options,
        "ads",
    )

    object OptIn : ConsentRequestPage(
        R.string.eb_consent_optin_title,
        R.string.eb_consent_optin_message,
        R.string.eb_consent_optin_accept,
        R.string.eb_consent_optin_decline,
        "opt_in",
    )

    /**
     * The private constructor leaves DEFAULT as the only Popup that can be made.
     */
    class Popup private constructor() : ConsentRequestPage(
        R.string.eb_consent_options_title,
        R.string.eb_consent_options_message,
        R.string.eb_consent_options_accept,
        null,
        "options",
    ) {
        companion object {
            val DEFAULT = Popup()
        }
    }
}
