package com.lorrafen.consent2.ui.base.navigation

import unnamed.ScreenLinkAction

/**
 * Open the legitimate interest screen.
 */
object `LinkAction$ScreenAction$open_leg_int` : ScreenLinkAction()
