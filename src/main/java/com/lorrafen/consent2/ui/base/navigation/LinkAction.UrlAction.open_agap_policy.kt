package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.block.puzzle.games.R
import unnamed.TitledUrlScreen

/**
 * Open AGAP policy url.
 */
object `LinkAction$UrlAction$open_agap_policy` : TitledUrlScreen(
    R.string.eb_consent_privacy_policy,
    "https://policies.google.com/technologies/cookies?hl=en-US"
)
