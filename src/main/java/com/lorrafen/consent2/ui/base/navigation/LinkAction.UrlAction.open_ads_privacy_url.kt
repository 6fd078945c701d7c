package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.block.puzzle.games.R
import unnamed.TitledUrlScreen

/**
 * Open Ads Privacy url.
 */
object `LinkAction$UrlAction$open_ads_privacy_url` : TitledUrlScreen(
    R.string.eb_consent_privacy_policy,
    "https://vendor.example/privacy.no-nav#appendix_a"
)
