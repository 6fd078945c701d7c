package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.block.puzzle.games.R
import unnamed.TitledUrlScreen

/**
 * Open TCF details url.
 */
object `LinkAction$UrlAction$open_tcf_url` : TitledUrlScreen(
    R.string.eb_consent_ads_pref_iab_partners,
    "https://iabeurope.eu/tcf-2-0/"
)
