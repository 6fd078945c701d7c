package com.moloco.sdk.internal.error.crash.delivery

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.moloco.sdk.internal.MolocoLogger

/**
 * WorkManager worker that delivers one captured crash report.
 *
 * The worker maps the sender's [DeliveryResult] onto a WorkManager [Result] and reschedules
 * retries.
 */
internal class CrashReportUploadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            val rowId = inputData.getLong(KEY_ROW_ID, NO_ROW_ID)
            val eventId = inputData.getString(KEY_EVENT_ID)

            // Stop when the last-known config says crash reporting is switched off. An unknown
            // state is not treated as disabled; it is retried a bounded number of times.
            val enabled = DeliveryConfig.lastKnownEnabled(applicationContext)
            // The disabled check runs before the input checks, so a disabled config stops even a
            // valid job.
            if (enabled == false) {
                MolocoLogger.info(TAG, "Crash report delivery disabled by last-known config — stopping")
                return Result.failure()
            }
            if (enabled == null) {
                MolocoLogger.info(TAG, "Crash report delivery deferred — config not yet known")
                // runAttemptCount is 0 on the first run, so retries continue through count 9, and
                // the run at count 10 gives up.
                return if (runAttemptCount >= MAX_RUN_ATTEMPTS) Result.failure() else Result.retry()
            }

            // Nothing to deliver without a row id and an event id.
            if (rowId == NO_ROW_ID || eventId == null) {
                // Success is returned so WorkManager does not keep retrying input that can never
                // be delivered.
                return Result.success()
            }

            // Building the sender runs inside the catch so any failure is logged and retried
            // per policy rather than escaping doWork.
            val sender = WorkerDependencies.senderFactory()(applicationContext)

            when (val result = sender.deliver(rowId, "workmanager")) {
                is DeliveryResult.Delivered ->
                    Result.success()

                is DeliveryResult.Dropped -> {
                    // Definitive discard — ack so it is not redelivered.
                    MolocoLogger.info(TAG, "Crash report dropped: ${result.reason}")
                    // Success tells WorkManager this work is finished, so a dropped report is not
                    // run again.
                    Result.success()
                }

                is DeliveryResult.Retry ->
                    scheduleRetry(rowId, eventId, result.notBeforeMs)
            }
        } catch (t: Throwable) {
            // Retry on any failure, bounded by MAX_RUN_ATTEMPTS.
            MolocoLogger.error(TAG, "Crash report delivery attempt failed", t)
            if (runAttemptCount >= MAX_RUN_ATTEMPTS) Result.failure() else Result.retry()
        }
    }

    /**
     * Handles a `Retry` result. When [notBeforeMs] lies in the future, a delayed retry is
     * scheduled through the retry scheduler and this run is acked; otherwise it falls back to
     * WorkManager's own backoff via `Result.retry()`.
     */
    private fun scheduleRetry(rowId: Long, eventId: String, notBeforeMs: Long?): Result {
        val now = System.currentTimeMillis()
        // If notBeforeMs is now + 60000, a new job is enqueued with delayMs 60000. This run
        // returns success, so WorkManager does not also retry it. A missing or past notBeforeMs
        // uses WorkManager backoff instead.
        return if (notBeforeMs != null && notBeforeMs > now) {
            val scheduler = WorkerDependencies.schedulerFactory()(applicationContext)
            scheduler.enqueue(rowId, eventId, delayMs = notBeforeMs - now)
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        const val TAG = "CrashReportUploadWorker"

        /** Cap on run attempts before giving up. */
        const val MAX_RUN_ATTEMPTS = 10

        const val NO_ROW_ID = -1L

        const val KEY_ROW_ID = "crash_report_row_id"

        const val KEY_EVENT_ID = "crash_report_event_id"
    }
}
