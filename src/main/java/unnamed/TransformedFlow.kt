/*
 * Collects the original flow through a collector wrapped with the transform, then calls
 * ErrorReporter.onCollectEnd if collection completes without throwing.
 */
package unnamed

class TransformedFlow(
    val originalFlow: ExtendedListener,
    val transformBlock: BinaryInvoker
) : ExtendedListener {
    override suspend fun collect(collector: FlowCollector) = run {
        originalFlow.collect(ExceptionAwareCollector(collector, transformBlock))
        ErrorReporter.onCollectEnd()
    }
}
