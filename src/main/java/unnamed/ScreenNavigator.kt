package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lorrafen.consent2.ui.consent.ConsentActivity
import java.util.logging.Level

/**
 * Runs navigation commands on one consent activity: screens go into [containerId].
 */
class ScreenNavigator(private val activity: FragmentActivity, private val containerId: Int) {

    fun apply(command: NavigationCommand, stack: NavigationStack) {
        val fragments = activity.supportFragmentManager
        when (command) {
            is NavigationCommand.Replace -> {
                fragments.beginTransaction()
                    .replace(containerId, command.screen, null)
                    .commit()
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
            NavigationCommand.Back -> {
                if (fragments.backStackEntryCount > 0) {
                    fragments.popBackStack()
                    stack.entries.removeLastOrNull()
                }
            }
            is NavigationCommand.OpenUrl -> {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
                } catch (error: ActivityNotFoundException) {
                    val logger = ConsentLogger.log
                    if (logger.enabled) {
                        logger.logger.log(Level.WARNING, "[ScreenNavigator] no app opens ${command.url}")
                    }
                }
            }
            NavigationCommand.Finish -> {
                stack.entries.clear()
                (activity as? ConsentActivity)?.finishConsentFlow() ?: activity.finish()
            }
        }
    }
}
