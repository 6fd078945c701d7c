/*
 * Adapts a ReceiveChannel into a ChannelFlow. With capacity -3, which the one-argument constructor
 * sets, collect emits straight from the wrapped channel and produceChannel returns that same
 * channel. Any other capacity defers both calls to ChannelFlow. withContext and produceFlow build
 * new instances around the same channel reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelAsFlow extends ChannelFlow {
    private volatile int consumed$volatile;
    public final ReceiveChannel channel;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
    }

    @Override // unnamed.ChannelFlow
    public final String describe() {
        return "channel=" + channel;
    }

    @Override // unnamed.ChannelFlow
    public final Object collectTo(ProducerScope scope, kotlin.coroutines.Continuation continuation) {
        // Wraps the producer scope in a CollectorAdapter so the channel's elements are emitted
        // into it. A suspended emitAll is passed up as COROUTINE_SUSPENDED, and any other outcome
        // becomes Unit.
        Object result = TaggedView.emitAll(new CollectorAdapter(scope), channel, false, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override // unnamed.ChannelFlow
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object result;
        // Capacity -3 skips ChannelFlow's own collection and drains the channel directly into the
        // collector.
        if (this.capacity == -3) {
            result = TaggedView.emitAll(collector, channel, false, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            result = super.collect(collector, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }

    @Override // unnamed.ChannelFlow
    public final ChannelFlow withContext(CoroutineContextHolder context, int capacity, BufferOverflow onBufferOverflow) {
        // Keeps the same channel and changes only context, capacity and overflow policy, so a
        // capacity other than -3 routes later collection through ChannelFlow.
        ChannelAsFlow flow = new ChannelAsFlow(this.channel, context, capacity, onBufferOverflow);
        return flow;
    }

    @Override // unnamed.ChannelFlow
    public final Flow3 produceFlow() {
        // Uses the one-argument constructor, so the new flow always has an empty context, capacity
        // -3 and SUSPEND overflow.
        return new ChannelAsFlow(this.channel);
    }

    @Override // unnamed.ChannelFlow
    public final ReceiveChannel produceChannel(CoroutineScope scope) {
        if (this.capacity == -3) {
            return this.channel;
        }

        return super.produceChannel(scope);
    }

    public ChannelAsFlow(ReceiveChannel channel) {
        this(channel, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    public ChannelAsFlow(ReceiveChannel channel, CoroutineContextHolder context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.channel = channel;
    }
}
