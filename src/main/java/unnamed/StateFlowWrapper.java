/*
 * Exposes a mutable value flow through the read-only ValueFlow type and passes collect and
 * getValue to it.
 */
package unnamed;

public final class StateFlowWrapper implements ValueFlow, FlowMarker, BufferableFlow {
    public final ValueFlow delegate;

    public StateFlowWrapper(MutableValueFlow source) {
        this.delegate = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        return delegate.collect(flowCollector, continuation);
    }

    @Override
    public final Flow3 buffer(CoroutineContextHolder coroutineContextHolder, int capacity, BufferOverflow bufferOverflow) {
        // Buffering is skipped only for capacity 0, 1 or -2 with DROP_OLDEST, where this object is
        // returned. A capacity of 64, for example, always goes through FlowFactory.fuse.
        if ((capacity < 0 || capacity >= 2) && capacity != -2) {
            return FlowFactory.fuse(this, coroutineContextHolder, capacity, bufferOverflow);
        }
        return (bufferOverflow == BufferOverflow.DROP_OLDEST) ? this : FlowFactory.fuse(this, coroutineContextHolder, capacity, bufferOverflow);
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }
}
