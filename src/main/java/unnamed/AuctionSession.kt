/*
 * Gathers bid candidates and auction issues reported through onEvent, keeps the best candidate in
 * winner, and turns the collected state into an AuctionResult when interrupt runs. conduct records
 * the start with the tracker, runs e81.s on a p0 built from this session, and then returns
 * whatever result holds. winner, error, issue, result and job are shared between these paths.
 * finished splits onEvent into before and after the interrupt. Once result is set, conduct refuses
 * to run again.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class AuctionSession(
    context: b41,
    name: String,
    format: AdFormat,
    @JvmField val auctionConfig: AuctionConfig,
    @JvmField val request: AdRequest,
    @JvmField val params: AuctionParams,
    @JvmField val timeoutMs: Long,
    @JvmField val isBidding: Boolean,
    @JvmField val tracker: AuctionTracker,
) : d41 {

    /**
     * Set only by interrupt. conduct treats a non-null value as "already conducted" and otherwise
     * returns it after the run.
     */
    @JvmField
    var result: AuctionResult? = null

    /**
     * The best candidate seen so far. onEvent replaces it whenever Candidates.isBetter accepts a
     * newcomer.
     */
    @JvmField
    var winner: BidCandidate? = null

    /**
     * Read by interrupt. An mq8 instance maps to ISSUE_TMAX and a "TIMEOUT" failure, and any other
     * throwable maps to "ERROR".
     */
    @JvmField
    var error: Throwable? = null

    @JvmField
    var job: fa8? = null

    /**
     * Holds the first issue reported. A later, different issue collapses it to UNKNOWN_SDK_ERROR.
     * It only shapes the result when there is neither a winner nor an error.
     */
    @JvmField
    var issue: AuctionIssueType? = null

    @JvmField
    val dispatcher: mb2 = uf5.a

    @JvmField
    val tag: String = "$name $format auction($request)"

    /**
     * Turns true at the start of interrupt and is never reset, so every candidate arriving
     * afterwards takes the late path in onEvent.
     */
    @JvmField
    val finished = AtomicBoolean(false)

    @JvmField
    val logger: TaggedLogger = hu4.A(context)

    fun interrupt(raiseTimeoutError: Boolean): AuctionResult {
        // Set before anything else, so candidates that onEvent handles from here on are released
        // instead of competing.
        finished.set(true)
        val currentJob = job
        if (raiseTimeoutError) {
            currentJob?.v(AuctionCancelledException("Auction is interrupted. Time to show"))
        } else {
            currentJob?.d(null)
        }
        // Once cleared, a second interrupt finds no job and signals nothing.
        job = null
        // The explicit timeout flag takes precedence over an mq8 error. For example,
        // raiseTimeoutError=true with an mq8 error still reports ISSUE_TIME_SHOW.
        val reason = if (raiseTimeoutError) {
            AuctionIssueType.ISSUE_TIME_SHOW
        } else if (error is mq8) {
            AuctionIssueType.ISSUE_TMAX
        } else {
            null
        }
        val currentWinner = winner
        val currentError = error
        // Bidding sessions report only the winner; other sessions also pass the reason.
        if (isBidding) {
            tracker.onBiddingFinish(currentWinner)
        } else {
            tracker.onFinish(currentWinner, reason)
        }
        val auctionResult: AuctionResult
        // Precedence is winner, then an mq8 error, then any other error, then issue, then NO_FILL.
        // For example, an mq8 error together with ISSUE_BID_BELOW_FLOOR yields "TIMEOUT".
        if (currentWinner != null) {
            val winnerAd = currentWinner.bid
            if (logger.enabled) {
                logger.delegate.log(
                    Level.FINE,
                    "$tag Auction winner: ${NetworkNames.describe(currentWinner.network(), currentWinner.placement())}, price=${currentWinner.price}"
                )
            }
            // Here a win report only produces a log line on the candidate's own logger.
            if (winnerAd.shouldReportWin()) {
                val winnerLogger = currentWinner.logger
                if (winnerLogger.enabled) {
                    winnerLogger.delegate.log(
                        Level.INFO,
                        "Reporting bid win to " + NetworkNames.describe(currentWinner.network(), currentWinner.placement())
                    )
                }
            }
            // A WinReport with the winner's response and win data is attached only in bidding
            // mode.
            auctionResult = AuctionWin(
                winnerAd,
                currentWinner.payload,
                currentWinner.details,
                if (isBidding) WinReport(winnerAd, currentWinner.response, winnerAd.info().winData()) else null
            )
        } else if (currentError is mq8) {
            auctionResult = AuctionFailure("TIMEOUT")
        } else if (currentError != null) {
            auctionResult = AuctionFailure("ERROR")
        } else {
            val currentIssue = issue
            auctionResult = if (currentIssue == AuctionIssueType.ISSUE_BID_BELOW_FLOOR) {
                AuctionFailure("BID_BELOW_FLOOR")
            } else if (currentIssue == AuctionIssueType.ISSUE_BID_BELOW_MIN_PRICE) {
                AuctionFailure("BID_BELOW_MIN_PRICE")
            } else {
                AuctionFailure("NO_FILL")
            }
        }
        // Stored before logging, so a later conduct call sees it and returns "CONDUCTED".
        result = auctionResult
        if (!logger.enabled) {
            return auctionResult
        }
        logger.delegate.log(Level.CONFIG, "$tag interrupted with result: $auctionResult")
        return auctionResult
    }

    suspend fun onEvent(event: AuctionEvent) {
        when (event) {
            is BidCandidate -> {
                // Late candidates are only released once the auction is over
                if (finished.get()) {
                    // In bidding mode, late candidates are neither released nor marked lost here.
                    if (!isBidding) {
                        event.release()
                    }
                    return
                }
                // Compares against the current winner, which is null until the first accepted
                // candidate.
                if (!Candidates.isBetter(event, winner)) {
                    if (!isBidding) {
                        event.markLost()
                        event.release()
                    }
                    return
                }
                // The displaced winner is marked lost and released before being replaced, but only
                // outside bidding mode.
                if (!isBidding) {
                    winner?.markLost()
                    winner?.release()
                }
                winner = event
                if (logger.enabled) {
                    logger.delegate.log(
                        Level.FINE,
                        "$tag new winner candidate received: ${NetworkNames.describe(event.network(), event.placement())}" +
                            ", priority=${event.priority}, price=${event.price}" +
                            ", loadedTimestamp=${event.bid.info().loadedTimestamp()}"
                    )
                }
            }
            is AuctionIssue -> {
                // Example: BELOW_FLOOR followed by BELOW_FLOOR keeps BELOW_FLOOR, while
                // BELOW_FLOOR followed by BELOW_MIN_PRICE becomes UNKNOWN_SDK_ERROR and stays so.
                val current = issue
                if (current == null) {
                    issue = event.issue
                    return
                }
                if (event.issue != current) {
                    issue = AuctionIssueType.UNKNOWN_SDK_ERROR
                }
            }
            is AuctionSkipped -> return
        }
    }

    suspend fun conduct(): AuctionResult {
        // Only a stored result is checked here.
        if (result != null) {
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "$tag already started or conducted")
            }
            return AuctionFailure("CONDUCTED")
        }
        tracker.onStart(request, timeoutMs)
        if (logger.enabled) {
            logger.delegate.log(Level.CONFIG, "--- Start $tag")
        }
        e81.s(p0(this, null, 19.toByte()))
        // If the run left result unset, the caller gets an "ERROR" failure rather than null.
        return result ?: AuctionFailure("ERROR")
    }

    override fun t(): b41 {
        throw NullPointerException()
    }
}
