/*
 * Runs one pre-bid request as a coroutine body and reports the outcome to the owning adapter
 * through finish. If the provider is not ready, it finishes at once with a BidFailure. Otherwise
 * any exception from the request becomes a BidFailure. A BidSuccess response is resolved against
 * the owner's auction and put into the owner's cache before finish is called.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class PreBidLoader(
    private val owner: PreBidAdapter,
    private val timeoutSeconds: Double,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prebid = owner.provider
        if (!prebid.isReady()) {
            val log = PreBidLog.log
            if (log.enabled) {
                log.logger.log(Level.INFO, owner.logTag() + " PreBid disabled or not ready")
            }
            owner.finish(BidFailure("Provider not initialized."))
            return
        }
        // runCatching also traps CancellationException, so a cancellation during the request turns
        // into a BidFailure here; ensureActive below then throws instead of finishing.
        val result = runCatching {
            prebid.requestBid(
                BidTimeout(timeoutSeconds), false, BidRequestParams(
                    owner.settings.targeting as Targeting,
                    owner.pricing.floor.value(), owner.placement, owner.cache
                )
            ) as BidResult
        }.getOrElse {
            val log = PreBidLog.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "${owner.logTag()} PreBid finished with exception ${it.message}", it)
            }
            // A null exception message becomes an empty failure reason.
            BidFailure(it.message ?: "")
        }
        if (result is BidSuccess) {
            val cache = owner.cache
            cache.put((result.response as BidResponse).resolve(owner.auction))
        }
        // If the scope was cancelled meanwhile, this throws and finish is never called, although a
        // successful response has already been cached.
        scope.ensureActive()
        owner.finish(result)
    }
}
