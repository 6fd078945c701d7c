/*
 * Reacts to batch lifecycle callbacks on behalf of a ResponseConfigHolder, whose isReady flag,
 * isRunning flag and job it reads and changes. Availability, status, config, consent and
 * connection changes are only logged. The three process calls pass straight through to the owner,
 * while iteration and stop decide whether to start or halt the batch.
 */
package unnamed

import java.util.logging.Level

class BatchStateHandler(
    private val owner: ResponseConfigHolder,
) {
    suspend fun onServerAvailabilityChanged(isAvailable: Boolean) {
        owner.logger.log(Level.INFO) { "[BATCH] Server availability change received, isAvailable: $isAvailable" }
    }

    suspend fun onServerSummaryStatus(isOk: Boolean) {
        owner.logger.log(Level.INFO) { "[BATCH] Server summary status received, isOk: $isOk" }
    }

    suspend fun onIteration(isReady: Boolean) {
        // Starts only when the caller reports ready and the owner's isReady flag is still false;
        // ready with the flag already set, or not ready, goes to the skip log.
        if (isReady && !owner.isReady.get()) {
            owner.startBatch()
        } else {
            owner.logger.log(Level.INFO) { "[BATCH] Skip iteration: isReady=$isReady" }
        }
    }

    suspend fun onStop(isReady: Boolean) {
        // A true value does nothing here, not even logging.
        if (!isReady) {
            owner.logger.log(Level.INFO) { "[BATCH] Stopping" }
            disableRunningStage()
        }
    }

    private fun disableRunningStage() {
        // The flag is cleared even when job is null and nothing is cancelled.
        owner.isRunning.set(false)
        owner.job?.cancel()
    }

    suspend fun onConfigStateChanged(isEnabled: Boolean) {
        owner.logger.log(Level.INFO) { "[BATCH] Config state change received, isEnabled: $isEnabled" }
    }

    suspend fun onConsentStateChanged(hasConsent: Boolean) {
        owner.logger.log(Level.INFO) { "[BATCH] Consent state change received, hasConsent: $hasConsent" }
    }

    suspend fun onConnectionStateChanged(isAvailable: Boolean) {
        owner.logger.log(Level.INFO) { "[BATCH] Connection state change received, isAvailable: $isAvailable" }
    }

    suspend fun onProcessConfig() {
        owner.processConfig()
    }

    suspend fun onProcessSummary() {
        owner.processSummary()
    }

    suspend fun onProcessConnection() {
        owner.processConnection()
    }
}
