/*
 * Runs one bid through a network adapter. requestBid checks the adapter is enabled, builds a
 * request token, notifies the callback and checks the session is loaded. It then calls the
 * subclass's performRequest on the main dispatcher. A loaded ad gets the request data and is
 * price-checked by checkBidPrice, and a thrown exception becomes a FailResult with a mapped code.
 * After onBidRequested, each path reports exactly one onBidResult.
 */
package unnamed

import java.util.UUID
import java.util.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal abstract class AdContext(
    @JvmField val ad: AdType?,
    private val session: AbstractDelegate,
    private val dispatcher: Clock2
) : AdLifecycle {

    @JvmField
    val placement: AdNetwork = session.resolveConfig()

    final override val format: AdCallbacks = session.getFormat()

    private val debugLogger: Logger2 = Logger2.create(format)

    /**
     * Implemented by each network and called only from requestBid, on the main dispatcher; pair
     * may be null.
     */
    abstract suspend fun performRequest(
        pair: Pair2<*, *>?,
        priceSource: PriceSource,
        startMillis: Long
    ): SharedFlowCollector

    suspend fun requestBid(
        price: Double,
        priceSource: PriceSource,
        callback: BidCallback,
        preload: Boolean,
        floorPrice: FloorPrice?,
        data: RequestOptions,
        skipCheckMinPrice: Double?
    ): Any {
        // Taken before the checks, so the time performRequest measures from includes them.
        val startMillis = System.currentTimeMillis()
        // A disabled adapter returns before onBidRequested, so the callback hears nothing of this
        // request.
        if (!isAdapterEnabled()) {
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.CONFIG, "$logTag. $ad adapter disabled")
            }
            return buildErrorResult("", ShowErrorCode.DISABLED, null)
        }

        val pair: Pair2<*, *>? = session.createPrice(price)

        // Empty when the session gives no pair or its value is null; the token and error results
        // carry it.
        val adUnitId: String = pair?.value?.toString() ?: ""
        val requestToken = AdRequestToken(placement, adUnitId, UUID.randomUUID())
        if (debugLogger.enabled) {
            debugLogger.logger.log(Level.FINE, "$logTag. Request bid for $ad, with price = $price")
        }
        callback.onBidRequested(this, requestToken, floorPrice?.value, price, data, skipCheckMinPrice)
        // Checked after onBidRequested, so an uninitialized session still reports an error result
        // for the token.
        if (!session.isLoaded()) {
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.CONFIG, "$logTag. Not initialized.")
            }
            return buildErrorResult("", ShowErrorCode.NO_INITIALIZED, null).also { tv ->
                callback.onBidResult(tv, requestToken)
            }
        }

        // performRequest runs on the main dispatcher, and any exception it throws becomes a failed
        // result instead of propagating, unless the calling coroutine itself was cancelled.
        var result: Result<SharedFlowCollector> = runCatching {
            withContext(Dispatchers.Main) {
                performRequest(pair, priceSource, startMillis)
            }
        }
        // ensureActive rethrows only if this coroutine was cancelled; a CancellationException
        // while the caller is still active falls through as an ordinary failure.
        if (result.exceptionOrNull() is CancellationException) currentCoroutineContext().ensureActive()

        if (result.isSuccess) {
            val loaded = result.getOrThrow()
            // Only AdLoadSuccess gets request data and the price check; other collectors pass
            // through unchanged.
            if (loaded is AdLoadSuccess) {
                loaded.preload = preload
                loaded.requestId = requestToken.requestId
                loaded.skipCheckMinPrice = skipCheckMinPrice
                // A rejected bid comes back as a FailResult inside a successful Result, so it
                // reaches the callback below, not the error branch.
                result = Result.success(
                    checkBidPrice(loaded, priceSource, price, floorPrice != null)
                )
            }
        }
        if (result.isSuccess) {
            val vv = result.getOrThrow()
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.CONFIG, "$logTag. Result for $ad: $vv")
            }
            callback.onBidResult(vv, requestToken)
        }

        val e = result.exceptionOrNull()
        if (e != null) {
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.CONFIG, "$logTag. Error on bid for $ad request: $e")
            }
            // Timeout and show-time exceptions keep their own codes; any other exception maps to
            // ISSUE_FAILED_TO_LOAD.
            val errorResult = buildErrorResult(
                adUnitId,
                when (e) {
                    is TmaxTimeoutException -> ShowErrorCode.ISSUE_TMAX
                    is ShowTimeException -> ShowErrorCode.ISSUE_TIME_SHOW
                    else -> ShowErrorCode.ISSUE_FAILED_TO_LOAD
                },
                e.message
            )
            callback.onBidResult(errorResult, requestToken)
            return errorResult
        }
        return result.getOrThrow()
    }

    suspend fun checkBidPrice(
        loaded: AdLoadSuccess,
        priceSource: PriceSource,
        price: Double,
        hasFloor: Boolean
    ): SharedFlowCollector {
        // Without a floor the ad's price is compared with the source's minimum; with one, with the
        // requested price. A floor request at 2.0 that loads at 1.5 gives ISSUE_BID_BELOW_FLOOR.
        val code = when {
            !hasFloor && loaded.price.compareTo(priceSource.minPrice()) < 0 -> {
                ShowErrorCode.ISSUE_BID_BELOW_MIN_PRICE
            }

            hasFloor && loaded.price.compareTo(price) < 0 -> {
                ShowErrorCode.ISSUE_BID_BELOW_FLOOR
            }

            else -> null
        }
        if (debugLogger.enabled) {
            debugLogger.logger.log(
                Level.FINE,
                "$logTag. Check loaded ad for $ad. Skip: ${code != null}. Issue: $code"
            )
        }
        if (code == null) {
            return loaded
        }

        // A rejected bid is released before it is reported as a failed result.
        loaded.onRejected()
        loaded.release()

        // Records the loaded ad's own price as the FloorPrice.
        return FailResult(
            format,
            loaded.placement,
            loaded.adTypeId,
            loaded.adUnitId,
            loaded.networkName,
            FloorPrice(loaded.price),
            code,
            null
        )
    }

    open fun isAvailable(): Boolean = true

    // Enabled only when the session allows it and the network is not blocked.
    fun isAdapterEnabled(): Boolean {
        return session.isReady() && !PrivacyPartners.isBlocked(placement)
    }

    fun buildErrorResult(
        adUnitId: String,
        code: ShowErrorCode,
        message: String?
    ): FailResult {
        val name = networkName
        val typeId = adTypeId
        return FailResult(format, placement, typeId, adUnitId, name, null, code, message)
    }

    /**
     * A null floor falls back to the bid price, so bid 1.2 with no floor gives 1.2 for both
     * prices.
     */
    fun createRequest(adUnitId: String, floorPrice: FloorPrice?, bidPrice: Double, adUnit: AdUnit): AdLoadSuccess {
        val name = networkName
        val typeId = adTypeId
        return AdLoadSuccess(
            format,
            placement,
            typeId,
            adUnitId,
            name,
            floorPrice?.value ?: bidPrice,
            bidPrice,
            adUnit
        )
    }

    open val logTag: String
        get() = mapKeyWithLocale(networkName, format)

    /**
     * Ordinal 0 gives 0, ordinal 1 the session ad unit's id, and any other ordinal 0.
     */
    val adTypeId: Int
        get() = when (format.ordinal) {
            0 -> 0
            1 -> session.adConfig.getAdUnit().id
            else -> {
                io.bidmachine.g.a()
                0
            }
        }

    val networkName: String
        get() = session.adConfig.networkName
}
