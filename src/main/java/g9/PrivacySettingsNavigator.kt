package g9

import androidx.fragment.app.FragmentActivity
import b8.ConsentScreens
import browser.BrowserFragment
import browserconfig.BrowserConfig
import navigation.Router
import i9.ResourceProvider
import unnamed.ContentSource

/**
 * Where the privacy settings page leads: the in-app browser, the ad preferences, the page shown
 * after "delete my data", and back.
 */
class PrivacySettingsNavigator(internal var activity: FragmentActivity, private val containerId: Int) {

    fun openBrowser(title: String, url: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, browser(title, url))
            .addToBackStack(null)
            .commit()
    }

    fun openGdprSettings() {
        ConsentScreens.startConsentScreen(activity, ContentSource.AD_PREFS)
    }

    /** The page after the deletion replaces the settings page, so back does not return to it. */
    fun openDeleteUserData(url: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, browser("", url))
            .commit()
    }

    /** Back to the previous screen, or out of the activity when there is none. */
    fun back() {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0) {
            fragments.popBackStack()
        } else {
            activity.finish()
        }
    }

    private fun browser(title: String, url: String) =
        BrowserFragment(BrowserConfig(title, url), ResourceProvider(activity), Router(activity))
}
