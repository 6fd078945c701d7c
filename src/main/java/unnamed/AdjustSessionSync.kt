package unnamed

import com.adjust.sdk.AdjustSessionInfoImpl
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The sessions' sync with Adjust: once Adjust's session info arrives, the session number follows it. */
object AdjustSessionSync {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun launch(adjustInfo: AdjustInfoHolder, manager: SessionManager): Job = scope.launch {
        val sessionInfo: AdjustSessionInfoImpl = adjustInfo.delegate.first { it.source != SessionSource.Initial }
        // The manager moves through MAY_STOP and STOPPED before it returns to STARTED at the end.
        manager.setState(LifecycleStateType.MAY_STOP, true)
        manager.setState(LifecycleStateType.STOPPED, true)
        val log = LogConfigurator.log
        if (sessionInfo.source == SessionSource.AdjustSdk) {
            log.log(Level.CONFIG, "[NewSession] Got adjust session. Update session (new: " + sessionInfo.getSessionCount() + ")")
            manager.sessionStore.setSessionNumber(sessionInfo.getSessionCount())
        } else {
            log.log(Level.CONFIG, "[NewSession] Adjust consent not granted. Proceed with old values")
        }
        // Marked synced in both cases, including when consent was not granted.
        manager.sessionStore.preferences.edit().putBoolean("synced_with_adjust", true).apply()
        manager.enabled.set(true)
        manager.setState(LifecycleStateType.STARTED, true)
    }
}
