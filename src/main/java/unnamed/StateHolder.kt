package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value that collectors observe as a state flow; the flags argument is the compiled default mask. */
class StateHolder(initial: Any?, @Suppress("UNUSED_PARAMETER") flags: Int) {
    private val state = MutableStateFlow(initial)

    constructor(flags: Int) : this(null, flags)

    constructor() : this(null, 0)

    var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    fun observe(): StateFlow<Any?> = state
}
