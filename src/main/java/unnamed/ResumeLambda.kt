/*
 * Returns the owner's pendingResult through awaitResult and ignores the given coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ResumeLambda(
    private val owner: AnalyticViewModelFactory,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.pendingResult.awaitResult()
    }
}
