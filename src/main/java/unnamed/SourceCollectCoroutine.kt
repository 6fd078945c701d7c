/*
 * Restricted suspend block that yields, one at a time, each child job attached to a JobCore's
 * current state. A state that is itself a ChildNode yields its single child. An incomplete state
 * with a node list has that list walked, and every ChildNode found yields its job. Any other state
 * yields nothing. Before each yield the scope, the list and the current node are stored in fields,
 * so a resume continues after the node already yielded.
 */
package unnamed

class SourceCollectCoroutine(
    completion: SuspendContinuation?,
    @JvmField val job: JobCore
) : RestrictedSuspendBlock(2, completion), BinaryFunction {
    /**
     * The node that was just yielded; a resume at label 2 continues from its successor.
     */
    @JvmField
    var currentNode: ChildNode? = null

    @JvmField
    var label: Byte = 0

    /**
     * The YieldScope that `create` stored; it is reread on resume because locals do not survive a
     * yield.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Head of the list being walked; the walk stops on returning to it.
     */
    @JvmField
    var nodeList: NodeChain? = null

    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        return SourceCollectCoroutine(completion, job).apply {
            scope = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as YieldScope, p2 as SuspendContinuation?) as SourceCollectCoroutine)
            .invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val yieldScope: YieldScope
        val list: NodeChain?
        var current: LinkedNode
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                yieldScope = scope as YieldScope
                val state = job.currentState()
                // A single-child state yields once; label 1 then ends the block on resume.
                if (state is ChildNode) {
                    val child = state.childJob
                    label = 1
                    // The return value of `yieldValue` is ignored; this block always reports
                    // itself suspended after a yield.
                    yieldScope.yieldValue(this, child)
                    return suspended
                }
                // Complete states have no children to yield, so the block ends with no values.
                if (state !is IncompleteState) {
                    return kotlin.Unit
                }
                list = state.nodeList()
                if (list == null) {
                    return kotlin.Unit
                }
                // The list is a circular chain whose head is the list itself, so `next()` gives
                // the first real node. An empty list returns straight to the head, and the loop
                // does not run.
                current = list.next() as LinkedNode
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return kotlin.Unit
            }
            2 -> {
                val previous = currentNode
                list = nodeList
                yieldScope = scope as YieldScope
                ResultUtils.throwOnFailure(result)
                // Throws if resumed at label 2 with no saved node; otherwise continues after the
                // last yielded node.
                current = previous!!.nextNode()
            }
            else -> {
                Checks.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Walk the node list back to its head, yielding the job of each child node.
        while (current != list) {
            if (current is ChildNode) {
                val child = current.childJob
                // All walk state is stored before yielding, because the method returns at once and
                // resumes from these fields.
                scope = yieldScope
                nodeList = list
                currentNode = current
                label = 2
                yieldScope.yieldValue(this, child)
                return suspended
            }
            current = current.nextNode()
        }
        return kotlin.Unit
    }
}
