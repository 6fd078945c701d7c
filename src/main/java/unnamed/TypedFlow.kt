package unnamed

/**
 * A [Flow3] that collects [FlowBuffer.flow] through a collector wrapper chosen by [variant].
 */
class TypedFlow<out T : Any>(
    val source: FlowBuffer,
    val variant: Byte,
) : Flow3<T> {

    /**
     * Each call collects source.flow again through a new wrapper. Variants outside 0..4 all go
     * through ForwardingCollector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each variant wraps the downstream collector with its own converter.
        when (variant) {
            0 -> source.flow.collect(MappingCollector(collector, 11))
            1 -> source.flow.collect(MappingCollector(collector, 16))
            2 -> source.flow.collect(MappingCollector(collector, 19))
            3 -> source.flow.collect(ConvertingCollector(collector, 3))
            4 -> source.flow.collect(ConvertingCollector(collector, 21))
            else -> source.flow.collect(ForwardingCollector(collector, 2))
        }
    }
}
