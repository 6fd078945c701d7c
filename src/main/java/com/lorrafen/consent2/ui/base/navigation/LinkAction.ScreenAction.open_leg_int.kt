package com.lorrafen.consent2.ui.base.navigation

import unnamed.b95

/**
 * Open the legitimate interest screen.
 */
object `LinkAction$ScreenAction$open_leg_int` : b95()
