/*
 * Requests ads through the subclass's loadAd at a series of price floors and stops at the first
 * LoadSuccess. It has two strategies. loadCustomFloors walks a configured floor list kept in a
 * lazily created CustomFloorState, which persists across calls, and pauses between attempts for
 * configured delays. loadPrebidFloors derives floors from a campaign's bid price, then may make
 * one last attempt with no custom floor. Every attempt goes through loadWithFloor, which emits
 * request and waterfall analytics, notifies the optional tracker before and after the load, and
 * stamps the FloorRequest onto the result.
 */
package unnamed

import android.content.Context
import java.util.logging.Level
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlin.math.round
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

/**
 * Subclasses only implement loadAd; floor selection, delays, analytics and tracking are shared
 * here.
 */
abstract class FloorWaterfallLoader(
    val profileName: String,
    val mediator: AdType,
    val profile: AdProfile,
    val settingsProvider: SettingsProvider2,
    val prebidFloorConfig: PrebidFloorConfig,
    val debugLogger: Logger2,
    val analytics: AnalyticsEvents,
    val sessionConfig: SessionManager
) {

    val logTag = "[$profileName]"
    /**
     * Created on first use and then reused, so floorIndex, isCycling and the completed-cycle
     * version carry over from one loadCustomFloors call to the next on the same loader.
     */
    val customFloorState = lazy { CustomFloorState(this) }


    suspend fun loadCustomFloors(
        context: Context,
        campaign: PreBidCampaign,
        listener: AdRequestListener,
        tracker: RequestTracker?
    ): LoadResult2? {
        val floorConfig = profile.customFloorConfig
        // The method exits only when both flags are off; with isEnabled false but fallback on, the
        // loop still runs once with NO_CUSTOM_FLOOR.
        if (!floorConfig.isEnabled && !floorConfig.isFallbackEnabled) {
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.FINE, "$logTag [CONFIG_FLOOR] invalid custom floor config, skip profile")
            }
            return failedResult(NoFloorResult)
        }

        var result: LoadResult2? = null

        // Initialize state based on priority order
        val state = customFloorState.value
        // The version is refreshed on every call so the comparison below sees the current config,
        // not the one the state was built with.
        state.configVersion = state.configSource.current().version()
        if (state.config().priorityOrder == PriorityOrder.ReuseLastFloor) {
            val completedVersion = state.completedCycleVersion.get()
            // Restarting happens when no cycle has been recorded yet or the config version changed
            // since the last completed cycle.
            if (completedVersion == null || completedVersion != state.configVersion) {
                state.restart(state.config())
            } else {
                // The cycle for this config version is already over: keep using the last floor
                val config = state.config()
                val floors = config.floors
                if (config.isEnabled) {
                    val lastIndex = floors.size - 1
                    if (lastIndex >= 0) {
                        if (state.logger.isEnabled) {
                            state.logger.logger.log(
                                Level.FINE,
                                "[CustomFloor] cycle is over, pinning floor to " + floors[lastIndex]
                            )
                        }
                        // For floors [0.5, 1.0, 2.0], lastIndex is 2, so every later request
                        // starts at 2.0 instead of walking the list again.
                        state.floorIndex = lastIndex
                        state.isCycling = true
                    }
                }
            }
        } else {
            state.restart(state.config())
        }

        while (true) {
            val current = customFloorState.value
            // Cycling uses the floor at floorIndex; an index past the end yields a FloorOption
            // with a null price, which is how the fallback attempt is expressed.
            val floorEntity = when {
                !current.config().isEnabled -> FloorOption.NO_CUSTOM_FLOOR
                current.isCycling -> FloorOption(
                    current.config().floors.getOrNull(current.floorIndex)?.let { FloorPrice(it) },
                    true
                )
                else -> FloorOption.UNPINNED
            }

            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.FINE, "$logTag [CONFIG_FLOOR] try to load ad with floor $floorEntity")
            }

            result = loadWithFloor(context, profile.adUnitId, floorEntity, listener, campaign, tracker)

            if (result is LoadSuccess) {
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(Level.FINE, "$logTag [CONFIG_FLOOR] return $result")
                }
                break
            }

            // Move on to the next floor; the cycle ends after the last one
            val failed = customFloorState.value
            val canFindNextFloor: Boolean
            if (!failed.config().isEnabled) {
                canFindNextFloor = false
            } else {
                val completedCycleVersion = failed.completedCycleVersion
                val failedFloor = failed.config().floors.getOrNull(failed.floorIndex)
                // The index always advances. The cycle ends once it passes the end, unless
                // fallback is on and the failed floor was real. Example: floors [1.0, 2.0] with
                // fallback tries 1.0, 2.0, then a null price, then stops.
                if (++failed.floorIndex >= failed.config().floors.size &&
                    (failedFloor == null || !failed.config().isFallbackEnabled)
                ) {
                    failed.isCycling = false
                    if (failed.config().priorityOrder == PriorityOrder.ReuseLastFloor) {
                        val completedVersion = completedCycleVersion.get()
                        if (completedVersion == null || completedVersion != failed.configVersion) {
                            // Recording the version makes later calls under ReuseLastFloor pin the
                            // last floor instead of restarting.
                            completedCycleVersion.set(failed.configVersion)
                        }
                    }
                }
                if (failed.logger.isEnabled) {
                    val nextFloor = failed.config().floors.getOrNull(failed.floorIndex)
                    failed.logger.logger.log(
                        Level.FINE,
                        "[CustomFloor] mediator request for $failedFloor failed, next floor will be $nextFloor"
                    )
                }
                // The loop continues only while the state is still cycling; when cycling ends, the
                // loop breaks without a delay.
                canFindNextFloor = failed.isCycling
            }

            if (canFindNextFloor) {
                val next = customFloorState.value
                // The delay is picked by the index of the floor that just failed; indices beyond
                // the list reuse its last entry, and an empty list means no wait. With delays
                // [100, 300] the waits are 100, 300, 300.
                val previousIndex = next.floorIndex - 1
                val delays = next.config().delays
                var delayMs = 0L
                if (previousIndex >= 0) {
                    delayMs = if (previousIndex < delays.size) {
                        delays[previousIndex]
                    } else {
                        delays.lastOrNull() ?: 0L
                    }
                }
                val pause = delayMs.toDuration(DurationUnit.MILLISECONDS)
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(Level.FINE, "$logTag [CONFIG_FLOOR] delay $pause")
                }
                delay(pause)
                // If the coroutine is no longer active after the pause, no further floor is
                // requested.
                if (!coroutineContext.isActive) {
                    break
                }
            } else {
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(Level.FINE, "$logTag [CONFIG_FLOOR] delay skipped. No more floors")
                }
                break
            }
        }

        // This is the result of the last attempt, a failure unless the loop broke on success.
        return result
    }

    private fun failedResult(reason: FailureReason): LoadFailure {
        return LoadFailure(reason, null, null)
    }

    suspend fun warmUp() {
        // Suspends until the settings flow emits its first non-null value; the emitted value
        // itself is discarded.
        settingsProvider.settingsFlow(true).first { it != null }
    }

    suspend fun loadPrebidFloors(
        context: Context,
        campaign: PreBidCampaign,
        listener: AdRequestListener,
        tracker: RequestTracker?
    ): LoadResult2 {
        val adUnitId = profile.adUnitId
        val floorConfig = profile.prebidFloorConfig
        if (!floorConfig.isEnabled) {
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.FINE, "$logTag [PREBID_FLOOR]: config disabled, skip profile")
            }
            return failedResult(PrebidDisabledResult)
        }
        if (!campaign.isValid()) {
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.FINE, "$logTag [PREBID_FLOOR]: PreBid is invalid, skip profile")
            }
            return failedResult(PrebidInvalidResult)
        }

        // calculate floor price
        val preBidPrice = campaign.prebidPrice()
        // The bid price is used only when the campaign has no prebid price.
        var price = campaign.bidPrice()
        val delays = floorConfig.delays
        if (preBidPrice != null) {
            price = preBidPrice.value
        }
        // findLast picks the last entry in iteration order whose key is at or below the price,
        // with factor 0 when none match. Example: price 2.0, factor 10, shift 0.05 gives 1.1 × 2.0
        // + 0.05 = 2.25.
        val factor = floorConfig.priceFactors.entries.findLast { it.key.toDouble() <= price }?.value ?: 0.0
        val basePrice = (factor / 100.0 + 1.0) * price + floorConfig.floorShift.value
        // An empty list still yields one step at the base price.
        val percents = floorConfig.stepPercents.ifEmpty { listOf(0.0) }
        val lastDelay = delays.lastOrNull() ?: 0L
        val steps = percents.mapIndexed { index, percent ->
            var floor = (percent / 100.0 + 1.0) * basePrice
            if (floor.isFinite()) {
                // round to 8 decimal places
                val scale = 10.0.pow(8.0)
                // With step percent 20 and base 2.25, the floor is 2.7; non-finite floors skip
                // rounding and are later rejected by isValidPrice.
                floor = round(floor * scale) / scale
            }
            // Each step carries the delay at its own index, or the last delay when the list is
            // shorter; an empty list gives 0.
            PlacementItem(delays.getOrElse(index) { lastDelay }, floor)
        }

        val storage = PlacementStorage(
            steps,
            delays.getOrElse(percents.size - 1) { lastDelay }.toDuration(DurationUnit.MILLISECONDS)
        )
        if (debugLogger.isEnabled) {
            debugLogger.logger.log(
                Level.FINE,
                "$logTag [PREBID_FLOOR]: preBidPrice=${preBidPrice?.value}, config=$floorConfig, steps=$steps"
            )
        }

        var result: LoadResult2? = null
        var pendingDelay = 0L
        var attempted = false
        for (step in steps) {
            val floor = step.floor
            if (!floor.isValidPrice()) {
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(Level.FINE, "$logTag [PREBID_FLOOR]: skip invalid floor: $floor")
                }
                continue
            }
            // The pause is the delay of the previously attempted step and is never taken before
            // the first real attempt; skipped invalid floors neither count as attempts nor clear
            // the pending delay.
            if (attempted && pendingDelay > 0L) {
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(Level.FINE, "$logTag [PREBID_FLOOR]: delay ${pendingDelay}ms")
                }
                delay(pendingDelay.toDuration(DurationUnit.MILLISECONDS))
            }

            val floorOption = FloorOption(FloorPrice(floor), true)
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.CONFIG, "$logTag [PREBID_FLOOR]: load floor $floor")
            }
            result = loadWithFloor(context, adUnitId, floorOption, listener, campaign, tracker)
            if (result is LoadSuccess) {
                return result
            }
            pendingDelay = step.delayMs
            attempted = true
        }

        if (floorConfig.isFallbackEnabled) {
            // The fallback is only delayed when at least one floored attempt was made.
            if (attempted && storage.fallbackDelay.isPositive()) {
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(
                        Level.FINE,
                        "$logTag [PREBID_FLOOR]: fallback delay ${storage.fallbackDelay}"
                    )
                }
                delay(storage.fallbackDelay)
            }

            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.CONFIG, "$logTag [PREBID_FLOOR]: load fallback without custom floor")
            }
            result = loadWithFloor(context, adUnitId, FloorOption.NO_CUSTOM_FLOOR, listener, campaign, tracker)
        }

        // NoFloorResult is returned only when no floor was valid and fallback is disabled.
        return result ?: failedResult(NoFloorResult)
    }

    abstract suspend fun loadAd(
        context: Context,
        adSystem: String,
        floorEntity: FloorOption,
        floorRequest: FloorRequest,
        listener: AdRequestListener,
        campaign: PreBidCampaign
    ): LoadResult2

    suspend fun loadWithFloor(
        context: Context,
        adSystem: String,
        floorEntity: FloorOption,
        listener: AdRequestListener,
        campaign: PreBidCampaign,
        tracker: RequestTracker?
    ): LoadResult2 {
        val analyticsScope = analytics.sink
        // A missing price is sent as -1.0 in the FloorRequest.
        val floor = FloorRequest(adSystem, floorEntity.price?.value ?: -1.0)
        val mediatorType = mediator.key
        val floorValue = floorEntity.price?.value

        val requestEvent = AnalyticsEventBuilder("ad_mediator_request", false, false)
        listener.fillEvent(requestEvent)
        requestEvent.put(mediatorType, "ad_type")
        requestEvent.put(profileName, "profile_name")
        requestEvent.put(adSystem, "adunit")
        AnalyticsEvents.putFloor(requestEvent, floorValue)
        // The arguments to put are value first, then key; "reused" is always 0 here.
        requestEvent.put(0, "reused")
        analyticsScope.track(requestEvent.build())
        if (tracker != null) {
            // Tracker callbacks go through its event queue, once before the load and once with the
            // finished result.
            tracker.eventQueue.dispatch { tracker.onCustomFloorRequested(adSystem, floorValue) }
        }

        // The FloorRequest is attached so callers and the tracker can see which floor produced the
        // result.
        val result = loadAd(context, adSystem, floorEntity, floor, listener, campaign).fillRequestDetails(floor)
        if (tracker != null) {
            tracker.eventQueue.dispatch { tracker.onCustomFloorEnded(result) }
        }

        // The waterfall event is emitted only when the result carries waterfall info; its steps
        // are serialized to JSON with the shared Gson instance.
        result.waterfallInfo()?.also {
            val attemptFloor = floorEntity.price?.value
            val attemptEvent = AnalyticsEventBuilder("ad_attempt_waterfall", false, false)
            it.source.fillEvent(attemptEvent)
            attemptEvent.put(it.adType, "ad_type")
            attemptEvent.put(profileName, "profile_name")
            AnalyticsEvents.putFloor(attemptEvent, attemptFloor)
            val attemptAdUnit = it.adUnitId
            if (attemptAdUnit != null) {
                attemptEvent.put(attemptAdUnit, "adunit")
            }
            attemptEvent.put(AnalyticsEvents.gson.value.toJson(it.steps), "waterfall")
            analyticsScope.track(attemptEvent.build())
        }

        return result
    }

    /**
     * Builds a copy carrying the request only when none is set; a request already on the result is
     * kept as is.
     */
    private fun LoadResult2.fillRequestDetails(floorRequest: FloorRequest): LoadResult2 {
        return when (this) {
            is LoadSuccess -> if (request == null) LoadSuccess(ad, price, waterfall, floorRequest) else this
            is LoadFailure -> if (request == null) LoadFailure(reason, waterfall, floorRequest) else this
        }
    }
}
