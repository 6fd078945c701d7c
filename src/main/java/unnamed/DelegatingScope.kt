/*
 * Forwards the job API to delegate, but join also runs continuation once the delegate finishes.
 */
package unnamed

class DelegatingScope(
    @JvmField val delegate: SuspendStateMachine,
    @JvmField val continuation: suspend () -> Unit
) :
    Job2 by delegate {

    override suspend fun join() {
        delegate.join()
        continuation()
    }
}
