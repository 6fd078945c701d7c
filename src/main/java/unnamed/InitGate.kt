package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds a format back for the config's first-start delay (`1st_init_delay_s`): [state] holds
 * [InitStatus] delayed until the delay has passed, then ready.
 */
class InitGate(delaySeconds: Int, scope: CoroutineScope) {
    @JvmField
    val state: Any = StateHolder(InitStatus(if (delaySeconds > 0) InitPhase.delayed else InitPhase.ready), 0)

    init {
        if (delaySeconds > 0) {
            scope.launch {
                delay(delaySeconds * 1000L)
                (state as StateHolder).value = InitStatus(InitPhase.ready)
            }
        }
    }
}
