/*
 * Keeps the bid reuse state for one ad unit: the current AuctionSession, the AdConfig, and a
 * lazily built BidFlowFactory that owns the bid store and bid queue. createBid starts a session
 * from the config's bid timeout and reuse flag, records it, runs it and puts back any bids an
 * OptionalResult carries. onCacheEvict finishes that session and drops it. onConfigUpdate only
 * raises freshnessInvalid when reuse goes from on to off. The stored bids are cleared later, when
 * clearCache consumes that flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

abstract class AbstractBidCache(
    @JvmField val adContext: AdContext2,
    @JvmField val adUnit: AdUnit,
    @JvmField val adCallbacks: AdCallbacksHolder,
    adConfig: AdConfig,
    screenInfo: TagHolder,
) : AdCallbacks {

    /**
     * Holds the session started by the latest createBid. onCacheEvict finishes it and sets this to
     * null, so a second evict in a row returns null.
     */
    @JvmField
    var cacheQueue: AuctionSession? = null

    @JvmField
    val tag: String = StringFormatter.concat("[", screenInfo.name, "]")

    /**
     * Set to true by onConfigUpdate when reuse goes from enabled to disabled, and reset to false
     * by clearCache.
     */
    @JvmField
    val freshnessInvalid = AtomicBoolean(false)

    /**
     * onCacheMiss casts the value to BidFlowFactory, so the provider must yield one; it is built
     * on first access and then shared by every later call.
     */
    @JvmField
    val flowFactoryProvider: Lazy<Any?> = lazy(ProviderLambda(this, 25))

    @JvmField
    var adConfig: AdConfig = adConfig

    @JvmField
    val logger: Logger2 = CommonUtils.loggerFor(adFormat())

    /**
     * Clears all cached bids once after reuse has been turned off by a config update.
     */
    fun clearCache() {
        // compareAndSet lets only one caller consume the flag, so concurrent calls clear the cache
        // once; a later call sees false and only logs.
        val compareAndSet = freshnessInvalid.compareAndSet(true, false)
        if (compareAndSet) {
            val level = Level.CONFIG
            if (logger.enabled) {
                LogHelper.logWithPrefix(tag, " [Reuse] reuse has been disabled. Clear all cached bids", logger.delegate, level)
            }
            val factory = onCacheMiss()
            factory.bidStore().clear()
            factory.bidQueue.clear()
            return
        }
        val level = Level.FINE
        if (!logger.enabled) {
            return
        }
        LogHelper.logWithPrefix(tag, " [Reuse] No need to clear obsolete cache", logger.delegate, level)
    }

    fun onCacheMiss(): BidFlowFactory {
        return flowFactoryProvider.value as BidFlowFactory
    }

    fun onCacheEvict(forceExpiration: Boolean): BidResult? {
        // finish receives the inverse of forceExpiration; the safe call yields null when no
        // session is active.
        val result = cacheQueue?.finish(!forceExpiration)
        cacheQueue = null
        val bidFlowFactory = onCacheMiss()
        // The store is cleared before the restore below, so bids that the finished session hands
        // back are restored after the clear and are not wiped by it.
        if (forceExpiration) {
            bidFlowFactory.bidStore().clear()
            bidFlowFactory.bidQueue.clear()
        }
        if (result is OptionalResult) {
            onCacheMiss().restoreBids(result.bids)
        }
        return result
    }

    /**
     * Checks whether the cache should be used
     * @return True if cache is enabled and contexts have fresh bids
     */
    fun hasFreshBid(): Boolean {

        // Short-circuits: a disabled config returns false without querying callbacks, and an empty
        // callback list also gives false.
        return adConfig.isEnabled() && adCallbacks.callbacks().any { it.hasFreshBid() }

    }

    suspend fun createBid(cachedResult: BidRequest, callback: RateEvent, extraState: Flow3): Any? {
        val cache = AuctionSession(
            adFormat(),
            tag,
            adContext,
            extraState,
            cachedResult,
            callback,
            adConfig.bidTimeout(),
            adConfig.isReuseEnabled(),
            adUnit,
        )

        // Stored before execute so that onCacheEvict, called while execute is suspended, can
        // finish this same session.
        cacheQueue = cache

        val result = cache.execute()
        // Only an OptionalResult returns bids to the factory; other results leave the store
        // untouched.
        if (result is OptionalResult) {
            onCacheMiss().restoreBids(result.bids)
        }
        return result
    }

    fun onConfigUpdate(adConfig: AdConfig) {
        val level = Level.FINE
        if (logger.enabled) {
            // Both flags are read before this.adConfig is replaced, because the transition check
            // below needs the old value.
            val previous = this.adConfig.isReuseEnabled()
            val current = adConfig.isReuseEnabled()
            logger.delegate.log(level, "$tag [Reuse] New config. Old: $previous, new: $current")
        }
        // Turning reuse off marks the cached bids for clearing
        if (this.adConfig.isReuseEnabled() && !adConfig.isReuseEnabled()) {
            freshnessInvalid.set(true)
        }
        // Going from off to on leaves freshnessInvalid unchanged; only the on-to-off transition
        // sets it.
        this.adConfig = adConfig
    }
}
