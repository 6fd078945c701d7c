package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.block.puzzle.games.R
import unnamed.c95

/**
 * Open AGAP policy url.
 */
object `LinkAction$UrlAction$open_agap_policy` : c95(
    R.string.eb_consent_privacy_policy,
    "https://policies.google.com/technologies/cookies?hl=en-US"
)
