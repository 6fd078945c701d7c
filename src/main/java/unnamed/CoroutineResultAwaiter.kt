/*
 * Polls a result source for a startup phase until a returned list passes the all-items check, then
 * yields that list's first item; allReady holds the per-item test.
 */
package unnamed

abstract class CoroutineResultAwaiter {
    companion object {
        val INITIAL_COUNT: Int

        init {
            INITIAL_COUNT = 0
            ReportApiSuspendLambda(3, null, 2)
        }

        /**
         * Suspends until every item of a result list from [source] passes [allReady],
         * then returns the first item of that list.
         */
        suspend fun awaitFirstResult(
            source: ResultSource,
            phase: StartupPhase,
        ): Any? {
            while (true) {
                val results = (source as ResultProvider).awaitResults(phase) as ResultList
                if (allReady(results, false)) {
                    return results.items.firstOrNull()
                }
            }
        }

        /**
         * With initial true an item passes only if it is ready, not consumed and not previously
         * ready; otherwise isActive decides. An empty list passes, so awaitFirstResult returns
         * null.
         */
        fun allReady(results: ResultList, initial: Boolean): Boolean {
            if (!results.items.all { item ->
                        if (initial) !(item.isConsumed() || item.previouslyReady || !item.ready)
                        else isActive(item)
                    }
            ) {
                return false
            }
            return true
        }
    }
}
