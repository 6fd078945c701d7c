/*
 * Builds a fresh ScopeHolder from the given state and the read context's context for each call,
 * then forwards it to block.
 */
package unnamed

class ForwardingSuspendLambda(
    val block: suspend (ScopeHolder, ClientRequest?) -> Any?,
    val readContext: ReadContext
) {
    suspend fun run(state: SharedFlowWrapper?, request: ClientRequest?): Any? {
        val holder = ScopeHolder(state, readContext.context)
        return block(holder, request)
    }
}
