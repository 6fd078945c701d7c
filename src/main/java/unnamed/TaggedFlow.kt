/*
 * Adapts an upstream flow and an attached payload into a single `Flow<Any?>` whose behaviour is
 * picked by a one-byte tag. When collected, the upstream is cast to the subtype that tag expects,
 * or its inner `flow` is unwrapped. The downstream collector is wrapped in one of several
 * collector classes, built with the payload and a fixed number. Nothing is checked up front, so
 * each tag only works with the matching upstream and payload types.
 */
package unnamed

import android.app.Activity

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The constructor accepts any combination, so a wrong upstream type, payload type or null payload
 * only fails with a cast exception once `collect` runs.
 */
class TaggedFlow(
    val upstream: Flow<*>,
    val payload: Any?,
    val tag: Byte
) : Flow<Any?> {
    // The tag selects how the upstream is cast and which collector wraps the downstream one.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // `toInt()` sign-extends the byte, so a negative tag such as -1 stays -1. That value, and
        // any tag from 29 to 127, falls through to the `else` branch.
        when (tag.toInt()) {
            0 -> (upstream as SourceFlow).collect(ForwardingCollector(collector, payload as ValueSink, 1))
            // For `WrappedFlow` and `DelegatingFlow` the inner `flow` property is collected, not
            // the wrapper itself.
            1 -> (upstream as WrappedFlow).flow.collect(ForwardingCollector(collector, payload as IntArray, 2))
            2 -> (upstream as SourceFlow).collect(RelayCollector(collector, payload as RelayTarget, 0))
            3 -> (upstream as DerivedFlow).collect(RelayCollector(collector, payload as RelayTarget, 1))
            4 -> (upstream as ObservableFlow).collect(ForwardingCollector(collector, payload as UpdateListener, 3))
            5 -> (upstream as WrappedFlow).flow.collect(ForwardingCollector(collector, payload as ChangeHandler, 4))
            6 -> (upstream as OperatorFlow).collect(PassingCollector(collector, payload as StateHolder, 0))
            7 -> (upstream as ChainedFlow).collect(BridgeCollector(collector, payload as ViewBinder, 0))
            // Tags 8, 18 and 26 collect another `TaggedFlow`, so nested instances dispatch
            // recursively, each on its own tag.
            8 -> (upstream as TaggedFlow).collect(BridgeCollector(collector, payload as ViewBinder, 1))
            // Tags 9, 13, 15, 17, 20 and 24 collect the upstream as a plain `Flow<*>` with no
            // subtype cast.
            9 -> upstream.collect(PassingCollector(collector, payload as StateHolder, 1))
            10 -> (upstream as WrappedFlow).flow.collect(ForwardingCollector(collector, payload as SessionHandler, 5))
            // Each `ForwardingCollector` case passes a different number, and each
            // `DispatchingCollector` case does too (8, 27, 29).
            11 -> (upstream as TransformedFlow).collect(ForwardingCollector(collector, payload as StoreUpdater, 7))
            12 -> (upstream as WrappedFlow).flow.collect(ForwardingCollector(collector, payload as Activity, 8))
            13 -> upstream.collect(ObservingCollector(collector, payload as ViewerModel, 0))
            14 -> (upstream as ObservableFlow).collect(ObservingCollector(collector, payload as ViewerModel, 1))
            15 -> upstream.collect(DispatchingCollector(collector, payload as DataConsumer, 8))
            16 -> (upstream as ObservableFlow).collect(ForwardingCollector(collector, payload as ProgressTracker, 9))
            17 -> upstream.collect(ForwardingCollector(collector, payload as ContentHandler, 10))
            18 -> (upstream as TaggedFlow).collect(HandoffCollector(collector, payload as WatchTarget, 0))
            19 -> (upstream as UpstreamFlow).collect(HandoffCollector(collector, payload as WatchTarget, 1))
            20 -> upstream.collect(ForwardingCollector(collector, payload as EventConsumer, 11))
            21 -> (upstream as ChainedFlow).collect(ForwardingCollector(collector, payload as Gson, 12))
            22 -> (upstream as ChainedFlow).collect(DispatchingCollector(collector, payload as InputHandler, 27))
            23 -> (upstream as ChainedFlow).collect(ForwardingCollector(collector, payload as QueueHandler, 13))
            24 -> upstream.collect(DispatchingCollector(collector, payload as QueueHandler, 29))
            25 -> (upstream as DelegatingFlow).flow.collect(ForwardingCollector(collector, payload as EmitTarget, 14))
            26 -> (upstream as TaggedFlow).collect(DeliveringCollector(collector, payload as DeliveryTarget, 0))
            27 -> (upstream as PipedFlow).collect(DeliveringCollector(collector, payload as DeliveryTarget, 1))
            28 -> (upstream as LinkedFlow).collect(DeliveringCollector(collector, payload as DeliveryTarget, 2))
            else -> (upstream as AdaptedFlow).collect(ForwardingCollector(collector, payload as OutputSink, 15))
        }
    }
}
