package unnamed

import com.lorrafen.consent2.ui.base.navigation.NavigationAction

/** A link that opens a consent screen. */
abstract class ScreenLinkAction : NavigationAction()
