/*
 * Wraps one suspend step in two variants chosen by the constructor. Mode 0 calls owner.action with
 * the collector and the stored value; mode 1 collects owner.flow through a SwitchingFlowCollector
 * bound to the scope it runs in. invoke always builds a copy with create and runs that copy, so
 * the receiver's own value is never overwritten.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectSuspendAction {

    val mode: Byte
    val owner: ActionOwner
    val collector: FlowCollector<Any?>
    var value: Any?

    constructor(owner: ActionOwner, collector: FlowCollector<Any?>, value: Any?) {
        mode = 0
        this.owner = owner
        this.collector = collector
        this.value = value
    }

    constructor(owner: ActionOwner, collector: FlowCollector<Any?>) {
        mode = 1
        this.owner = owner
        this.collector = collector
        this.value = null
    }

    fun create(scope: CoroutineScope): CollectSuspendAction {
        return when (mode.toInt()) {
            0 -> CollectSuspendAction(owner, collector, value)
            else -> {
                val action = CollectSuspendAction(owner, collector)
                // the collecting variant keeps the scope it runs in
                action.value = scope
                action
            }
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> create(scope).invokeSuspend()
            else -> create(scope).invokeSuspend()
        }
    }

    private suspend fun invokeSuspend() {
        when (mode.toInt()) {
            0 -> owner.action(collector, value)
            else -> {
                val scope = value as CoroutineScope
                val previous = Ref.ObjectRef<Any?>()
                // A new empty Ref is made on each run and shared with the SwitchingFlowCollector,
                // so whatever it holds does not carry over between runs.
                owner.flow.collect(SwitchingFlowCollector(previous, scope, owner, collector, 1))
            }
        }
    }
}
