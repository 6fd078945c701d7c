package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the ads may start, and the readiness state that the analytics read. The app has no
 * readiness step before the ads in this build, so [readyFlag] is true from the start.
 */
class ReadinessModule(context: Context) {
    private val ready = MutableStateFlow(true)
    private val state = StateHolder(context, 9)

    fun holder(): Lazy<StateHolder> = lazyOf(state)

    fun readyFlag(): StateFlow<Boolean> = ready
}
