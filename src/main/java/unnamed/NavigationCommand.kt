package unnamed

import androidx.fragment.app.Fragment

/** One step of consent navigation, run by [ScreenNavigator]. */
sealed class NavigationCommand {
    /** Replaces the shown screen. */
    data class Replace(val screen: Class<out Fragment>) : NavigationCommand()

    /** Shows a screen above the current one; back returns to it. */
    data class Forward(val screen: Class<out Fragment>) : NavigationCommand()

    /** Shows [screen] above the current one (a screen built with its data). */
    data class Show(val screen: Fragment) : NavigationCommand()

    object Back : NavigationCommand()

    data class OpenUrl(val title: String, val url: String) : NavigationCommand()

    /** The privacy settings web page. */
    object PrivacySettings : NavigationCommand()

    /** Ends the consent flow. */
    object Finish : NavigationCommand()
}
