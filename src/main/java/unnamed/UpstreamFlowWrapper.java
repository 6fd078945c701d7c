/*
 * Collects an upstream flow through a SwitchFilterCollector that is built with the constant 20
 * around the caller's collector.
 */
package unnamed;

public final class UpstreamFlowWrapper implements FlowMarker {
    public final Flow upstream;

    public UpstreamFlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation2) {
        Object result = this.upstream.collect(new SwitchFilterCollector(flowCollector, (byte) 20), continuation2);
        // Passes the suspension marker through untouched and otherwise reports completion as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
