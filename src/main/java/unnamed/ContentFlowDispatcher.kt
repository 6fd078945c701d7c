/*
 * Implements a single Flow type whose collect behaviour is chosen by the kind byte, so one class
 * can stand for many operator chains. Each branch casts source and param to the types that kind
 * expects, wraps the downstream collector (or builds a combine transform) around param, and
 * collects the upstream into it. The secondary constructor fixes kind to 17, the only branch that
 * never casts source; it builds a producer flow on a fresh handler thread instead. If kind does
 * not match the runtime types of source and param, the ClassCastException surfaces at collect
 * time, not at construction.
 */
package unnamed

import android.content.ContentResolver
import android.os.Handler
import android.provider.MediaStore
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose [collect] behaviour is chosen by [kind]: [source] is the upstream to collect and
 * [param] is handed to the collector built for it.
 */
class ContentFlowDispatcher(
    val source: Any?,
    val param: Any?,
    val kind: Byte
) : Flow<Any?> {

    /**
     * Source for the ad screenshot observer: [contentResolver] together with the external
     * images content URI.
     */
    constructor(contentResolver: ContentResolver) : this(
        contentResolver,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
        17
    )

    /**
     * The casts run on every collect call, so a wrongly paired instance can be built without error
     * and fails only once it is collected. A negative kind, or any kind above 22, falls through to
     * the else branch.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val src = source as FlowCollector4<Any?>
                val predicate = param as SharedState
                src.collect(FlowCollector2(collector, predicate))
            }

            1 -> {
                val src = source as MappedFlow
                val transform = param as ItemMapper
                // The third FlowStep argument differs between branches (16, 17, 18, 21, 23, 24,
                // 25, 27, 28) and is passed on unchanged, so each branch must keep its own tag.
                src.collect(FlowStep(collector, transform, 16))
            }

            2 -> {
                val src = source as Flow3<Any?>
                val transform = param as ValueMapper
                src.collect(FlowStep(collector, transform, 17))
            }

            3 -> {
                val src = source as StateFlowWrapper
                val transform = param as StateMapper
                // StateFlowWrapper sources in branches 3, 6 and 18 are collected through their
                // delegate, not through the wrapper itself.
                src.delegate.collect(FlowStep(collector, transform, 18))
            }

            4 -> {
                val src = source as Flow<Any?>
                // Collects upstream and hands any caught error to the action in param
                val error = FlowErrors.catchErrors(src, collector)
                // When catchErrors returns null, the branch ends after collection and the action
                // in param is never run.
                if (error != null) {
                    // The action runs with collector as its receiver, so it can still emit values
                    // downstream after the failure.
                    val action = param as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    action(collector, error)
                }
            }

            5 -> {
                val src = source as Flow4<Any?>
                val transform = param as Function2<*, *, *>
                src.collect(FilterCollector(collector, transform, 1))
            }

            6 -> {
                val src = source as StateFlowWrapper
                val transform = param as DelegateMapper
                src.delegate.collect(FlowStep(collector, transform, 21))
            }

            7 -> {
                val src = source as Array<Flow<Any?>>
                val transform = param as CombineHandler
                // Branches 7 and 8 differ only in the handler type and in the tag given to
                // CombineTransform (4 versus 5); both pass the whole src array to combineFlows.
                ContextUtils.combineFlows(collector, ArrayFactories.DEFAULT, CombineTransform(null, transform, 4), src)
            }

            8 -> {
                val src = source as Array<Flow<Any?>>
                val transform = param as PairCombiner
                ContextUtils.combineFlows(collector, ArrayFactories.DEFAULT, CombineTransform(null, transform, 5), src)
            }

            9 -> {
                val src = source as Flow<Any?>
                val transform = param as EventMapper
                src.collect(FlowStep(collector, transform, 23))
            }

            10 -> {
                val src = source as FlowBuffer
                val transform = param as ModeController
                // Branch 10 collects the buffer's delegate. Branch 11 instead collects another
                // ContentFlowDispatcher, which dispatches again on that instance's own kind.
                src.delegate.collect(ModeGatedEmitter(collector, transform, 0))
            }

            11 -> {
                val src = source as ContentFlowDispatcher
                val transform = param as ModeController
                src.collect(ModeGatedEmitter(collector, transform, 1))
            }

            12 -> {
                val src = source as Flow<Any?>
                // Here param is a string array rather than a mapper object.
                val transform = param as Array<String>
                src.collect(FlowStep(collector, transform, 24))
            }

            13 -> {
                val src = source as Flow<Any?>
                val transform = param as KeyMapper
                src.collect(FlowStep(collector, transform, 25))
            }

            14 -> {
                val src = source as FlowCollector4<Any?>
                val transform = param as SharedState
                // Branches 0, 14 and 20 share the same source and param types and differ only in
                // the collector wrapper: FlowCollector2, ForwardingCollector and
                // FlowWrapperDefault.
                src.collect(ForwardingCollector(collector, transform))
            }

            15 -> {
                val src = source as Flow<Any?>
                val transform = param as ResultMapper
                src.collect(FlowStep(collector, transform, 27))
            }

            16 -> {
                val src = source as FlowCollectorAdapter
                val transform = param as RewardedImpl
                src.collect(FlowStep(collector, transform, 28))
            }

            17 -> {
                // A new handler thread is created on every collect, and its looper backs handler.
                // The producer receives this dispatcher, whose source and param hold the
                // ContentResolver and the image URI string set by the secondary constructor.
                val handlerThread = LogUtils2.newHandlerThread("AdScreenshotObserver")
                val handler = Handler(handlerThread.looper)
                val observerFlow = FlowOperators.wrap(
                    FlowBuilders.fromProducer(ProducerBlock(this, handler, handlerThread, null, 14))
                )
                observerFlow.collect(collector)
            }

            18 -> {
                val src = source as StateFlowWrapper
                val transform = param as StateObserver
                // Branches 18, 19, 21, 22 and else all use StatefulFlowEmitter with distinct tags
                // (1, 2, 3, 4, 6).
                src.delegate.collect(StatefulFlowEmitter(collector, transform, 1))
            }

            19 -> {
                val src = source as Flow<Any?>
                val transform = param as UpdateObserver
                src.collect(StatefulFlowEmitter(collector, transform, 2))
            }

            20 -> {
                val src = source as FlowCollector4<Any?>
                val transform = param as SharedState
                src.collect(FlowWrapperDefault(collector, transform))
            }

            21 -> {
                val src = source as Flow<Any?>
                val transform = param as SharedState
                src.collect(StatefulFlowEmitter(collector, transform, 3))
            }

            22 -> {
                val src = source as ObservableFlow
                val transform = param as ChangeObserver
                src.collect(StatefulFlowEmitter(collector, transform, 4))
            }

            else -> {
                // In the else branch, source must be a DerivedFlow, which is then used through its
                // BaseFlow type.
                val src: BaseFlow = source as DerivedFlow
                val transform = param as SessionObserver
                src.collect(StatefulFlowEmitter(collector, transform, 6))
            }
        }
    }

}
