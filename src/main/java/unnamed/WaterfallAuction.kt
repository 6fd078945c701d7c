/*
 * Runs a stepwise waterfall auction over grouped ad profiles. Each group from profiles.list() is
 * loaded in turn through a step from stepFactory, and results are then collected through selector
 * and ranked with auctionResultComparator. A priority fill among the loaded profiles ends the
 * auction early; otherwise the best fill after all steps wins, or the result of action() is used.
 * In every case the outcome is kept as a MediationResult and, in the finally block, reported
 * through the events host and attemptLogger.
 */
package unnamed

import android.app.Activity
import java.util.logging.Level
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class WaterfallAuction(
    val tag: String,
    val logger: Logger2,
    val mediator: AdType,
    val profiles: ProfileProvider,
    val selector: ResultSelector,
    val stepFactory: StepFactory,
    val attemptLogger: AttemptLogger,
) {
    /**
     * Holds the Job of the runAuction call in progress; volatile so other threads can read it.
     */
    @Volatile
    var job: Job? = null

    /**
     * Snapshot written by updateResult; runAuction reports it as the final status when cancelled
     * for a reason other than timeout.
     */
    @Volatile
    var result: MediationResult? = null

    /**
     * Ranks results across all profiles, loaded or not, and tags the winner as
     * completed_with_fill; returns null when no result exists.
     */
    fun getCurrentResult(): AdResult? {
        val winner = selector.collectResults(profiles.list()).maxWithOrNull(auctionResultComparator)
        return if (winner != null) {
            if (logger.enabled) {
                logger.logger.fine("$tag getCurrentResult: WINNER=${winner.candidate.profileName}")
            }
            buildResult(winner.adResult, winner, "completed_with_fill", "fill_selected")
        } else {
            if (logger.enabled) {
                logger.logger.fine("$tag getCurrentResult: NO WINNER")
            }
            null
        }
    }

    /**
     * The reason is always "fill_selected", even when there is no winner and the status is
     * completed_no_fill.
     */
    fun updateResult() {
        val winner = selector.collectResults(profiles.list()).maxWithOrNull(auctionResultComparator)
        if (logger.enabled) {
            logger.logger.fine("$tag Fill selected for show, mediator winner=${winner?.candidate?.profileName ?: "null"}")
        }
        result = MediationResult(
            status = if (winner != null) "completed_with_fill" else "completed_no_fill",
            reason = "fill_selected",
            profile = winner?.candidate?.profileName,
        )
    }

    suspend fun runAuction(
        activity: Activity,
        campaign: CampaignConfig,
        config: AdConfig,
        action: () -> AdResult,
    ): AdResult {
        val currentJob = currentCoroutineContext()[Job]
        job = currentJob
        val events = EventsHost(mediator, config)
        val loadedProfiles = LinkedHashSet<ProfileId>()
        var finalStatus: MediationResult? = null
        return try {
            val grouped = profiles.list()
            // With no profile groups, action() is returned directly; finalStatus stays null, so
            // the finally block records no attempt.
            if (grouped.isEmpty()) {
                return action()
            }

            // Steps load in order; after each one a priority fill among the loaded profiles ends the auction early.
            var fill: AuctionResult? = null
            var stepIndex = 0
            for (subList in profiles.list()) {
                // Incremented before the empty check, so step indices match group positions: for
                // groups [], [a], [b] the steps get 2 and 3.
                stepIndex++
                if (subList.isEmpty()) {
                    continue
                }
                if (logger.enabled) {
                    logger.logger.fine("$tag Load step: $subList")
                }
                val waterfallStep = stepFactory.create(logger, events, stepIndex)
                waterfallStep.loadProfiles(activity, campaign, config, subList)
                // Throws CancellationException if the auction was cancelled while profiles were
                // loading, before any results are read.
                currentCoroutineContext().ensureActive()
                loadedProfiles.addAll(subList)

                val results = selector.collectResults(profiles.list())
                // Only profiles from steps already loaded count, so a priority result from a later
                // group cannot end the auction early.
                val priority = results
                    .filter { it.candidate.profile.isPriority && ProfileId(it.candidate.profileName) in loadedProfiles }
                    .maxWithOrNull(auctionResultComparator)
                if (priority != null) {
                    if (logger.enabled) {
                        logger.logger.fine("$tag Priority fill by ${priority.candidate.profileName}, finishing auction early")
                    }
                    val currentResult = MediationResult("completed_with_priority_fill", "priority_fill", priority.candidate.profileName)
                    finalStatus = currentResult
                    // Cancels the other coroutines running under this job, such as outstanding
                    // loads, while leaving the job itself active.
                    currentJob?.cancelChildren()
                    return buildResult(priority.adResult, priority, "completed_with_priority_fill", "priority_fill")
                }
                // Overwritten on every step, so after the loop it holds the best result ranked at
                // the last non-empty step.
                fill = results.maxWithOrNull(auctionResultComparator)
            }

            if (fill != null) {
                val currentResult = MediationResult("completed_with_fill", "fill_selected", fill.candidate.profileName)
                finalStatus = currentResult
                currentJob?.cancelChildren()
                return buildResult(fill.adResult, fill, "completed_with_fill", "fill_selected")
            }

            if (logger.enabled) {
                logger.logger.fine("$tag All steps failed")
            }
            val currentResult = MediationResult("completed_no_fill", "no_fill_all_profiles", null)
            finalStatus = currentResult
            // With no fill, the fallback result carries no auction data, so floor, config and
            // profileName are all null.
            buildResult(action(), null, "completed_no_fill", "no_fill_all_profiles")
        } catch (timeout: TimeoutCancellationException) {
            // Out of time: report whatever fill is available at this moment.
            val winner = selector.collectResults(profiles.list()).maxWithOrNull(auctionResultComparator)
            finalStatus = MediationResult(
                if (winner != null) "completed_with_fill" else "completed_no_fill",
                "tmax",
                winner?.candidate?.profileName,
            )
            throw timeout
        } catch (cancellation: CancellationException) {
            // May be null if updateResult was never called, in which case no attempt is recorded.
            finalStatus = result
            throw cancellation
        } catch (error: Throwable) {
            finalStatus = MediationResult("completed_no_fill", "no_fill_all_profiles", null)
            throw error
        } finally {
            // Logging failures are caught so they cannot replace the returned result or the
            // exception being rethrown.
            finalStatus?.let {
                try {
                    events.addAttempt(AttemptRecord(it.status, it.reason, it.profile))
                    events.lastAttempt()?.let { attempt -> attemptLogger.reportAttempt(attempt) }
                } catch (error: Throwable) {
                    if (logger.enabled) {
                        logger.logger.log(Level.SEVERE, "$tag Failed to log mediator attempt", error)
                    }
                }
            }
            // Cleared only if it still holds this call's job, so an earlier run finishing late
            // cannot clear the job of a newer run.
            if (job == currentJob) {
                job = null
            }
        }
    }

    companion object {
        /**
         * Attaches auction metadata to adResult. The floor comes only from a loader whose current
         * state is a FloorProvidingState; when auction is null, every auction-derived field is
         * null.
         */
        fun buildResult(
            adResult: AdResult,
            auction: AuctionResult?,
            strategyStatus: String,
            finalizationReason: String,
        ): AdResult {
            val floor = when (val state = auction?.loader?.stateHolder?.currentState()) {
                is FloorProvidingState -> state.floor
                else -> null
            }
            return adResult.setConfig(
                AdResultInfo(
                    floor = floor,
                    config = auction?.candidate?.profile?.settings?.config,
                    profileName = auction?.candidate?.profileName,
                    status = strategyStatus,
                    finalizationReason = finalizationReason,
                ),
            )
        }
    }
}
