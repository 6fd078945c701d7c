/*
 * Sets up a cross-promo controller that builds a single playable campaign for the configured
 * placement and publishes it in stateFlow. On creation it starts metrics tracking for the session
 * store and the secondary cache. It then fetches the config on the IO dispatcher before calling
 * refreshCampaign, so the campaign is looked up only after that fetch returns. refreshCampaign
 * fills stateFlow once, and later calls leave a built campaign in place.
 */
package com.lorrafen.crosspromo.controller

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AdsEventTracker
import unnamed.AdsScope
import unnamed.CampaignLoader
import unnamed.ConnectivityMonitor
import unnamed.CrossPromoAd
import unnamed.CrossPromoModule
import unnamed.MultiPurposeHelper
import unnamed.NetworkClient
import unnamed.NetworkStore
import unnamed.PlacementConfig
import unnamed.PlayableCampaign

private const val TAG = "CrossPromoController"

class CrossPromoControllerImpl(
    @JvmField val sessionStore: NetworkStore,
    @JvmField val primaryCache: NetworkStore,
    @JvmField val secondaryCache: NetworkStore,
    @JvmField val analyticsTracker: AdsEventTracker,
    @JvmField val networkClient: NetworkClient,
    @JvmField val campaignLoader: CampaignLoader,
    @JvmField val placementConfig: PlacementConfig,
    @JvmField val eventLogger: ConnectivityMonitor
) {
    @JvmField var campaignState: CrossPromoAd? = null
    @JvmField val stateFlow = MutableStateFlow<CrossPromoAd?>(null)
    /**
     * With one slot of extra buffer, a tryEmit succeeds while a collector has not yet taken the
     * previous signal; with no collector the signal is dropped.
     */
    @JvmField val flowOfA = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField val flowOfB = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField val flowOfC = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        val scope = AdsScope.scope
        scope.launch {
            sessionStore.trackMetricsFlow()
        }
        scope.launch {
            secondaryCache.trackMetricsFlow()
        }
        // The config comes from the server first; the campaign is then built from it.
        scope.launch(Dispatchers.IO) {
            networkClient.fetchConfig()
            refreshCampaign()
        }
        val logger = CrossPromoModule.INSTANCE
        if (logger.enabled) {
            logger.delegate.log(Level.INFO, "$TAG initialized")
        }
    }

    fun refreshCampaign() {
        AdsScope.scope.launch {
            // A null result leaves the value null, so a later refresh tries again.
            if (stateFlow.value == null) {
                stateFlow.value = buildCampaign()
            }
        }
    }

    fun buildCampaign(): CrossPromoAd? {
        // Returns null when the primary cache has no campaign for the placement; a found campaign
        // that is not a PlayableCampaign makes the cast throw.
        val campaign = primaryCache.findCampaign(placementId()) as PlayableCampaign? ?: return null
        val id = campaign.id
        campaignLoader.load(id)
        val factory = MultiPurposeHelper(campaign, networkClient, analyticsTracker)
        return CrossPromoAd(campaign, factory, networkClient, this)
    }

    /** The shows so far of the campaigns of this session's formats. */
    fun getCampaignCount(): Int = sessionStore.campaignCount + primaryCache.campaignCount + secondaryCache.campaignCount

    fun placementId(): Int {
        return placementConfig.placement.id
    }
}
