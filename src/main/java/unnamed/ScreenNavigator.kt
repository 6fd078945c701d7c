/*
 * Applies one navigation command at a time to the activity's fragment manager by replacing
 * whatever sits in the container, and records each shown screen's name in the given stack's
 * entries. Replace restarts the recorded list, Forward, Show and OpenUrl push onto it, Back pops
 * one screen or falls through to Finish, and Finish clears the list before closing the activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import browser.BrowserFragment
import browserconfig.BrowserConfig
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsViewModelFactory
import com.lorrafen.wrappers.ZendeskUtils
import navigation.Router
import i9.ResourceProvider

/**
 * Runs navigation commands on one consent activity: screens go into [containerId].
 */
class ScreenNavigator(private val activity: FragmentActivity, private val containerId: Int) {

    /**
     * Forward and Show differ only in the name they record: the screen's name property versus its
     * class name.
     */
    fun apply(command: NavigationCommand, stack: NavigationStack) {
        val fragments = activity.supportFragmentManager
        when (command) {
            is NavigationCommand.Replace -> {
                fragments.beginTransaction()
                    .replace(containerId, command.screen, null)
                    .commit()
                // This transaction is not added to the back stack, so the recorded list restarts
                // with just this screen.
                stack.entries.clear()
                stack.entries.add(command.screen.name)
            }
            is NavigationCommand.Forward -> {
                fragments.beginTransaction()
                    .replace(containerId, command.screen, null)
                    .addToBackStack(command.screen.name)
                    .commit()
                stack.entries.add(command.screen.name)
            }
            is NavigationCommand.Show -> {
                fragments.beginTransaction()
                    .replace(containerId, command.screen, null)
                    .addToBackStack(command.screen.javaClass.name)
                    .commit()
                stack.entries.add(command.screen.javaClass.name)
            }
            NavigationCommand.Back -> {
                // Back is decided by the fragment manager's own back stack count, not by the
                // recorded entries. For example, after one Forward the count is 1, so Back pops it
                // and drops the last name.
                if (fragments.backStackEntryCount > 0) {
                    fragments.popBackStack()
                    stack.entries.removeLastOrNull()
                } else {
                    // Nothing under the screen: back leaves the consent activity.
                    apply(NavigationCommand.Finish, stack)
                }
            }
            is NavigationCommand.OpenUrl -> {
                val browser = BrowserFragment(BrowserConfig(command.title, command.url), ResourceProvider(activity), Router(activity))
                val transaction = fragments.beginTransaction().replace(containerId, browser, null)
                // Over another screen back returns to it; a page opened alone closes with the activity.
                if (stack.entries.isNotEmpty()) transaction.addToBackStack(BrowserFragment::class.java.name)
                transaction.commit()
                stack.entries.add(BrowserFragment::class.java.name)
            }
            is NavigationCommand.PrivacySettings -> {
                // The factory opens privacy settings into the same container, and nothing is
                // recorded in the stack for it.
                PrivacySettingsViewModelFactory.openPrivacySettings(activity, containerId) { ZendeskUtils.ShowHelpCenter("{}") }
            }
            NavigationCommand.Finish -> {
                // A ConsentActivity ends through its own finishConsentFlow; any other activity is
                // simply finished.
                stack.entries.clear()
                (activity as? ConsentActivity)?.finishConsentFlow() ?: activity.finish()
            }
        }
    }
}
