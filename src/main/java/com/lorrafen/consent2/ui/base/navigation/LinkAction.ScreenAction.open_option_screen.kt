package com.lorrafen.consent2.ui.base.navigation

import unnamed.b95

/**
 * Open options screen.
 */
object `LinkAction$ScreenAction$open_option_screen` : b95()
