/*
 * Ad source whose constructor launches a SuspendStateMachine on a shared coroutine scope, passing
 * it the controller factory and this source. getResult returns whatever state holds, which is null
 * until assigned.
 */
package unnamed;

public final class ChannelFlowSource implements AdSource {
    public AdResult2 state;
    /**
     * Each createListener call wraps this same flow in a new FlowBuffer.
     */
    public final EventChannel channel = FlowFactory.createSharedFlow(0, 0, 7);

    public ChannelFlowSource(CrossPromoControllerFactory crossPromoControllerFactory) {
        Dispatcher dispatcher = DefaultDispatchers.primary;
        CoroutineLauncher.launch(ContextUtils.createScope(CoroutineContexts.shared), null, null, new SuspendStateMachine(crossPromoControllerFactory, this, null, (byte) 22), 3);
    }

    @Override
    public final AdResult getResult() {
        return this.state;
    }

    @Override
    public final Flow3 getEvents() {
        return EmptyFlows.instance;
    }

    @Override
    public final ExtendedListener createListener() {
        return new FlowBuffer(this.channel);
    }
}
