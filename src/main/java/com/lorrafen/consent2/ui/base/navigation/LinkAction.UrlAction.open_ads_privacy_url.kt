package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.block.puzzle.games.R
import unnamed.c95

/**
 * Open Ads Privacy url.
 */
object `LinkAction$UrlAction$open_ads_privacy_url` : c95(
    R.string.eb_consent_privacy_policy,
    "https://vendor.example/privacy.no-nav#appendix_a"
)
