package com.lorrafen.crosspromo.controller

import androidx.annotation.Keep
import java.util.logging.Level
import kotlinx.coroutines.launch
import unnamed.ActivePromo
import unnamed.AnalyticsTracker
import unnamed.AutoCloseManager
import unnamed.CacheManager
import unnamed.CampaignLoader
import unnamed.CoroutineScopeHolder
import unnamed.CrossPromoAd
import unnamed.CrossPromoLogs
import unnamed.EventLogger
import unnamed.ImpressionsStore
import unnamed.NetworkClient
import unnamed.NetworkStore
import unnamed.PlacementConfig
import unnamed.RateEvent
import unnamed.ResourceCache
import unnamed.RewardedPlayableCampaign
import unnamed.StateFlowFactory
import unnamed.TimeProvider

private const val TAG = "CrossPromoController"

class CrossPromoControllerImpl(
    val sessionStore: NetworkStore,
    val primaryCache: ImpressionsStore,
    val secondaryCache: ImpressionsStore,
    val analyticsTracker: AnalyticsTracker,
    val networkClient: NetworkClient,
    val campaignLoader: CampaignLoader,
    val resourceCache: ResourceCache,
    @Keep private val autoCloseManager: AutoCloseManager,
    val placementConfig: PlacementConfig,
    val eventLogger: EventLogger,
    val timeProvider: TimeProvider
) {
    var activePromo: ActivePromo? = null
    /**
     * A null value means no campaign has been built yet.
     */
    val stateFlow = StateFlowFactory.create(null)
    val flowOfA = RateEvent(placementConfig, campaignLoader, sessionStore)
    val flowOfB = RateEvent(placementConfig, campaignLoader, primaryCache)
    val flowOfC = RateEvent(placementConfig, campaignLoader, secondaryCache)

    /**
     * Metrics tracking is started for sessionStore and secondaryCache only, not for primaryCache.
     */
    init {
        val scope = CoroutineScopeHolder.scope
        scope.launch {
            sessionStore.trackMetricsFlow()
        }
        scope.launch {
            secondaryCache.trackMetricsFlow()
        }
        val logger = CrossPromoLogs.logger
        if (logger.enabled) {
            logger.delegate.log(Level.INFO, "$TAG initialized")
        }
    }

    fun refreshCampaign() {
        CoroutineScopeHolder.scope.launch {
            // Fills the state only while it is empty; once a campaign is set, further refreshes do
            // nothing until something sets it back to null.
            if (stateFlow.value == null) {
                stateFlow.value = buildCampaign()
            }
        }
    }

    fun buildCampaign(): CrossPromoAd? {
        // Returns null when the placement has no campaign; a campaign of another type makes the
        // cast throw.
        val campaign = primaryCache.findCampaign(placementId()) as RewardedPlayableCampaign? ?: return null
        val id = campaign.details.id
        // Loading starts before the ad object is built, so it begins even if the ad is never
        // shown.
        campaignLoader.load(id)
        val factory = CacheManager(campaign, networkClient, timeProvider)
        return CrossPromoAd(campaign, factory, networkClient, this)
    }

    fun placementId(): Int {
        return placementConfig.placement.id
    }
}
