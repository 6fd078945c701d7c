package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/** The wait of a session that may stop: over 30 minutes in the background, it stops. */
object TimeoutSuspend {
    @JvmField val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun stopAfterTimeout(manager: SessionManager): suspend CoroutineScope.() -> Unit = {
        delay(1_800_001L)
        manager.setState(LifecycleStateType.STOPPED, false)
    }
}
