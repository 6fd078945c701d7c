/*
 * Loads every item from the context repository and maps each item id to one shared accept flag. It
 * stores that map in the consent state together with status 2, step 1 and the map's encoding, then
 * finishes the context with the matching transaction mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Kind 0 accepts every loaded item, any other kind rejects them all. */
class ResultDispatchJob(
    private val context: ContextKeyType,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dispatch(kind.toInt() == 0)
    }

    private suspend fun dispatch(accepted: Boolean) {
        (context.repository as ChoiceRepository).loadItems()
            .associate { it.id to accepted }
            .also {
                val state = context.state as ConsentState
                state.choices().set(it)
                val encoder = context.encoder as ChoiceEncoder
                state.status.set(2)
                state.step.set(1)
                state.encoded.set(encoder.encode(it))
                // Finish is called only after all state fields are set, so the mode it receives
                // matches the choices already stored.
                context.finish(
                    if (accepted) {
                        TransactionMode.ACCEPTED
                    } else {
                        TransactionMode.REJECTED
                    }
                )
            }
    }
}
