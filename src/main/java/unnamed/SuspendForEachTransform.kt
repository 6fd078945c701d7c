/*
 * Runs a fold over the sequence and passes the initial value, then each new accumulator, to the
 * handler. An empty sequence gives exactly one handler call.
 */
package unnamed

class SuspendForEachTransform(
    private val initialValue: Pair2<*, *>?,
    private val collection: ElementSequence,
    private val transform: FoldOperation
) {
    suspend fun run(handler: CallbackHandler2) {
        var accumulator: Any? = initialValue
        handler.handle(accumulator)
        for (item in collection) {
            accumulator = transform.invoke(accumulator, item)
            handler.handle(accumulator)
        }
    }
}
