package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether one ad format may run: the server's flag from the config and the user's (the game's
 * enable/disable calls and the remove-ads purchase). [enabled] is true only while both are.
 */
class AdToggle(serverEnabled: Boolean, localEnabled: Boolean) {
    @JvmField
    val serverEnabled: Any = AtomicBoolean(serverEnabled)

    @JvmField
    val localEnabled: Any = AtomicBoolean(localEnabled)

    private val state = MutableStateFlow(serverEnabled && localEnabled)

    val enabled: StateFlow<Boolean>
        get() = state

    fun setIsEnabledByUser(enabled: Boolean) {
        (localEnabled as AtomicBoolean).set(enabled)
        state.value = (serverEnabled as AtomicBoolean).get() && enabled
    }
}
