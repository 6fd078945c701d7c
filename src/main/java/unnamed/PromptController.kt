package unnamed

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.util.logging.Level

/**
 * Follows a flexible update: once it is downloaded the prompt is marked ready to install.
 */
class PromptController(private val prompt: AppUpdatePrompt) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            prompt.updateDownloaded = true
            AppUpdateLog.log.log(Level.CONFIG, "update downloaded and ready to install")
        }
    }
}
