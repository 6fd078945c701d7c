package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/**
 * The rate dialog's state codes, as the dialog and its buttons emit them, turned into the state
 * names that the engine receives: 1 shown, 2 closed, 3 rate, 4 later. Anything else is dropped.
 */
fun Flow<Any?>.filterRateEvents(): Flow<String> = filterIsInstance<Int>().mapNotNull { code ->
    when (code) {
        1 -> "shown"
        2 -> "closed"
        3 -> "rate"
        4 -> "later"
        else -> null
    }
}
