/*
 * Reacts to a session start by recording the start time, loading the auto-config on
 * Dispatchers.Default, and stopping when the config is null or has no groups. Otherwise it reads
 * the stored all_ab_groups preference once through AbGroupsFlow and passes the groups, the config
 * and the elapsed time to the distributor's process.
 */
package unnamed

import java.util.logging.Level
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class AbAutoConfigLoader(private val session: PlacementJob, private val distributor: MultiPurposeHelper) {
    suspend operator fun invoke(sessionId: Int) {
        val startLog = AbTestLog.channel
        if (startLog.isEnabled) {
            startLog.logger.log(Level.FINE, "[AbAutoDistributor] Session start detected, load auto-config")
        }
        // The start time is stored on the session before loading, and distributionTime later
        // subtracts it, so that time covers both config loading and group reading.
        session.startTime = System.currentTimeMillis()
        val state = distributor.state as CoroutineLauncher2
        val config: BodyReader? = withContext(Dispatchers.Default) { state.loadAutoConfig() }
        if (config == null || config.groups.isEmpty()) {
            val skipLog = AbTestLog.channel
            if (skipLog.isEnabled) {
                skipLog.logger.log(Level.CONFIG, "[AbAutoDistributor] auto-config has no groups, skipped")
            }
            return
        }
        val processLog = AbTestLog.channel
        if (processLog.isEnabled) {
            processLog.logger.log(Level.CONFIG, "[AbAutoDistributor] process with config: $sessionId")
        }
        val container = (distributor.source as AbTestManager).container
        val groupsPreference = (container.store as PreferenceStore).getString("all_ab_groups", "{}").asFlow()
        // stored A/B groups are read once on the container's context
        val groups = AbGroupsFlow(groupsPreference, container).flowOn(container.context as CoroutineContext).first()
        val distributionTime = System.currentTimeMillis() - session.startTime
        distributor.process(groups, config, distributionTime)
    }
}
