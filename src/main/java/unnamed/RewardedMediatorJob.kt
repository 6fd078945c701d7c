/*
 * Runs as a suspend function object in one of two modes, picked by a private kind byte that each
 * constructor sets. Kind 0 runs a connection block, optionally inside an immediate transaction
 * that is bracketed by an invalidation-tracker sync before and an asynchronous refresh after. Kind
 * 1 waits for the first resumed activity and runs the mediator under a timeout. A timeout becomes
 * a fill-based or no-fill result, and any other error becomes a failure. The outcome is logged and
 * reported to the owner only while this job is still the owner's active one.
 */
package unnamed

import android.app.Activity
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import java.util.concurrent.CancellationException
import java.util.logging.Level
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 runs [block] on a database connection, inside an immediate transaction when [immediate] is set.
 * Kind 1 runs the rewarded mediation and hands its result to [owner].
 */
class RewardedMediatorJob private constructor(
    private val kind: Byte,
    private val immediate: Boolean,
    private val owner: RewardedController?,
    private val request: AdLoadResult2?,
    private val rewardedImpl: RewardedImpl?,
    private val database: TrackedDatabase?,
    private val block: ConnectionBlock?,
) : suspend (Any?) -> Any? {

    /**
     * Sets kind 1 and leaves the database fields null; this mode casts its receiver to
     * CoroutineScope.
     */
    constructor(
        owner: RewardedController,
        request: AdLoadResult2,
        rewardedImpl: RewardedImpl,
        immediate: Boolean,
    ) : this(1, immediate, owner, request, rewardedImpl, null, null)

    /**
     * Sets kind 0 and leaves the mediation fields null; this mode casts its receiver to
     * DatabaseConnection.
     */
    constructor(
        immediate: Boolean,
        database: TrackedDatabase,
        block: ConnectionBlock,
    ) : this(0, immediate, null, null, null, database, block)

    override suspend fun invoke(receiver: Any?): Any? =
        when (kind.toInt()) {
            0 -> runOnConnection(receiver as DatabaseConnection)
            else -> runMediation(receiver as CoroutineScope)
        }

    private suspend fun runOnConnection(connection: DatabaseConnection): Any? {
        // The assertions hold because only the kind 0 constructor reaches here, and it sets both
        // fields.
        val database = database!!
        val block = block!!
        // In non-immediate mode the block runs on the raw connection with no transaction, sync or
        // refresh.
        if (!immediate) {
            return block.invoke((connection as RawConnectionAccess).rawConnection())
        }
        val type = TransactionType.IMMEDIATE
        // The sync runs only for the outermost call; a call already inside a transaction skips it.
        if (!connection.inTransaction()) {
            database.getInvalidationTracker().sync()
        }
        val result = connection.withTransaction(type, TransactionBody(null, block))
        // If a transaction is still open here, it is an outer one, so the refresh waits until that
        // outermost transaction ends.
        if (!connection.inTransaction()) {
            val tracker = database.getInvalidationTracker()
            tracker.implementation.refreshAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        return result
    }

    private suspend fun runMediation(scope: CoroutineScope) {
        val owner = owner!!
        val request = request!!
        val rewardedImpl = rewardedImpl!!
        val result: MediationResult = try {
            val activity = ValueAwaiter.awaitFirst(ActivitySource.resumed(owner.activityTracker)) as Activity
            // The duration is passed in milliseconds, so a three-second timeout becomes 3000.
            Timeouts.runWithin(
                scope,
                request.enforceTimeout,
                request.timeout.toLong(DurationUnit.MILLISECONDS),
                MediatorRunBlock(owner, activity, request, rewardedImpl, immediate, null),
            ) as MediationResult
        } catch (e: MediationTimeoutException) {
            val log = MediatorLog.logger
            if (log.enabled) {
                log.delegate.log(Level.WARNING, "Mediator finished by tmax")
            }
            // On timeout, a fill already held by the waterfall is still used, with its own report
            // preferred over the default tmax one.
            val fill = owner.waterfall.currentFill()
            if (fill != null) {
                val report = fill.report()
                fill.toResult(
                    MediationReport.from(
                        report ?: MediationReport(null, null, null, "completed_with_fill", "tmax")
                    )
                ) as MediationResult
            } else {
                val report = MediationReport(null, null, null, "completed_no_fill", "tmax")
                MediationFailure(NoFill, null, report)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch, so it never turns into a
            // failure result.
            throw e
        } catch (e: Throwable) {
            val log = MediatorLog.logger
            if (log.enabled) {
                log.delegate.log(Level.SEVERE, "Mediator finished with exception", e)
            }
            // Every other error becomes a failure that carries the exception message, which may be
            // null.
            MediationFailure(ErrorReason(e.message), null, null)
        }

        val log = MediatorLog.logger
        if (log.enabled) {
            log.delegate.log(Level.INFO, "Mediator finished with $result")
        }
        // Only the job that is still the owner's current one may report its result.
        if (owner.activeJob === scope.coroutineContext[ActiveJob.Key]) {
            owner.finishMediation(result, rewardedImpl, false, true)
        }
    }
}
