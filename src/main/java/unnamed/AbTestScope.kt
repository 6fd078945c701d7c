package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

/** The A/B test module's coroutine scope, and the stream of its groups. */
object AbTestScope {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Emits the groups when collected, then after each update of [manager]. */
    @JvmStatic
    fun groupsFlow(manager: AbTestManager): Flow<Map<*, *>> =
        manager.stateFlow.onSubscription { emit(Unit) }.map { manager.getAbGroups() }
}
