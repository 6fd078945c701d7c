package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the ads may start: [readyFlag] turns true once the app marks itself ready; the holder
 * keeps the readiness state that the analytics read.
 */
class ReadinessModule(context: Context) {
    private val ready = MutableStateFlow(true)
    private val state = StateHolder(context, 9)

    fun holder(): Lazy<StateHolder> = lazyOf(state)

    fun readyFlag(): StateFlow<Boolean> = ready
}
