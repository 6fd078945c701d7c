package com.lorrafen.consent2.ui.base.navigation

import unnamed.ScreenLinkAction

/**
 * Open options screen.
 */
object `LinkAction$ScreenAction$open_option_screen` : ScreenLinkAction()
