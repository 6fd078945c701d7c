/*
 * Runs the mediator step of an ad cycle: when the mediator is not ready or is disabled it reports
 * a failure right away, otherwise it waits for a resumed activity and loads under an optional
 * timeout. Each outcome, including a timeout or an exception, becomes a MediatorResult passed to
 * MediatorResultHandler on the main dispatcher. After a load, the result is dropped if the
 * controller's cycle job has been replaced meanwhile, and cancellation is rethrown.
 */
package unnamed

import android.app.Activity
import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Loads the mediator ad and hands the result to [MediatorResultHandler] on the main dispatcher.
 */
class MediatorLoader(
    private val config: AdCycleController,
    private val adUnit: BaseAdController,
    private val hasActivity: Boolean
) {

    suspend fun load(cycleScope: CoroutineScope) {
        val provider = config.mediatorProvider
        val mediatorConfig = provider.mediatorConfig
        val unit = provider.unit

        val isEnabled = mediatorConfig.state.isEnabled
        if (!config.mediator.isReady() || !isEnabled) {
            if (AdsLog.log.enabled) {
                AdsLog.log.logger.log(Level.INFO, config.logPrefix() + " Mediator disabled or not ready")
            }
            // This early failure is delivered without the cycle-job check that follows a real
            // load.
            withContext(
                Dispatchers.Main.immediate,
                MediatorResultHandler(
                    config,
                    MediatorFailure(MessageError("Mediator not initialized."), null, null),
                    false,
                    adUnit,
                    false,
                    null
                )
            )
            return
        }

        // The stage is marked as mediator only once loading will actually be tried.
        updateStage(config.stage, CycleStage.MEDIATOR)

        if (AdsLog.log.enabled) {
            val timeout: Any =
                if (mediatorConfig.isTimeoutEnabled) {
                    mediatorConfig.timeoutMillis
                } else {
                    "infinite"
                }
            AdsLog.log.logger.log(Level.INFO, "${config.logPrefix()} Try to load mediator with timeout: $timeout")
        }

        val result: MediatorResult = try {
            // Suspends until the activity tracker yields a resumed activity; this wait sits inside
            // the try, so its failures also become a MediatorFailure.
            val activity = awaitFirst(resumedActivity(config.activityTracker)) as Activity
            val timeout = mediatorConfig.timeoutMillis.milliseconds
            val request = MediatorLoadRequest(
                config,
                activity,
                mediatorConfig,
                adUnit,
                unit,
                hasActivity,
                null,
                0
            )
            runWithTimeout(cycleScope, mediatorConfig.isTimeoutEnabled, timeout, request) as MediatorResult
        } catch (te: TimeoutCancellationException) {
            // On timeout take whatever the mediator has loaded so far
            val loaded = config.mediator.lastResult()
            // A partial fill keeps its existing info, or gets completed_with_fill and tmax info
            // when it had none.
            if (loaded != null) {
                val info = loaded.info()
                loaded.withInfo(
                    ResultInfo.from(info ?: ResultInfo(null, null, null, "completed_with_fill", "tmax"))
                ) as LoadedMediatorResult
            } else {
                MediatorFailure(NoFillError, null, ResultInfo(null, null, null, "completed_no_fill", "tmax"))
            }
        } catch (ce: CancellationException) {
            // This clause comes after the timeout clause because TimeoutCancellationException is a
            // CancellationException; without it, the Throwable clause below would turn
            // cancellation into a failure result.
            throw ce
        } catch (t: Throwable) {
            if (AdsLog.log.enabled) {
                AdsLog.log.logger.log(Level.SEVERE, config.logPrefix() + " Mediator finished with exception", t)
            }
            // A null exception message is passed into MessageError as is.
            MediatorFailure(MessageError(t.message), null, null)
        }

        if (AdsLog.log.enabled) {
            AdsLog.log.logger.log(Level.INFO, "${config.logPrefix()} Mediator finished with $result")
        }
        if (config.cycleJob != cycleScope.coroutineContext[Job]) {
            // The scope's job is no longer the controller's current cycle job.
            return
        }

        withContext(
            Dispatchers.Main.immediate,
            MediatorResultHandler(config, result, true, adUnit, false, null)
        )
    }
}
