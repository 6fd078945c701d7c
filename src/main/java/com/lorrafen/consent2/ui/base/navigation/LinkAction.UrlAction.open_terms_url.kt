package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.block.puzzle.games.R
import unnamed.TitledUrlScreen

/**
 * Open terms and conditions url.
 */
object `LinkAction$UrlAction$open_terms_url` : TitledUrlScreen(
    R.string.eb_consent_terms,
    "https://vendor.example/terms.no-nav"
)
