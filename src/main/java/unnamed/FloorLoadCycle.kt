package unnamed

import android.content.Context
import java.util.logging.Level

/**
 * One load cycle of a fullscreen format, as InterstitialLoadController and RewardedController run
 * it: the pre-bid, the mediator's ad-unit profiles in order until one fills (with the pre-bid
 * floors when the profile has them and the pre-bid filled, else with its custom floors, else
 * without a floor), then the post-bid with a floor over the best price so far. The best-priced ad
 * wins; the others are destroyed. [onStage] hears each step as it starts.
 */
class FloorLoadCycle(
    private val bidding: AdsConfig.MaxBidding,
    private val context: Context,
    private val listener: AdRequestListener,
    private val log: Logger2,
    private val onStage: (Stage) -> Unit,
    private val loader: (String, AdProfile) -> FloorWaterfallLoader,
    /** The requests' pre-bid campaign for a pre-bid price (a banner's also names its placement). */
    private val campaignOf: (FloorPrice?) -> PreBidCampaign = { PreBidCampaign(it) }
) {
    enum class Stage { PRE_BID, MEDIATOR, POST_BID, DONE }

    suspend fun run(): LoadedMaxAd? {
        val loaded = ArrayList<LoadSuccess>()
        val preBidUnit = bidding.preBidUnit
        onStage(Stage.PRE_BID)
        val preBid = if (preBidUnit == null) null else
            loader("prebid", bidding.profiles.first()).loadWithFloor(context, preBidUnit, FloorOption.NO_CUSTOM_FLOOR, listener, campaignOf(null), null) as? LoadSuccess
        preBid?.let { loaded += it }
        val campaign = campaignOf(preBid?.let { FloorPrice(it.price) })
        onStage(Stage.MEDIATOR)
        for (profile in bidding.profiles) {
            val loader = loader(profile.name, profile)
            val result = when {
                profile.prebidFloorConfig.isEnabled && campaign.isValid() -> loader.loadPrebidFloors(context, campaign, listener, null)
                profile.customFloorConfig.isEnabled || profile.customFloorConfig.isFallbackEnabled ->
                    loader.loadCustomFloors(context, campaign, listener, null)
                // A profile without floors is one request without a floor.
                else -> loader.loadWithFloor(context, profile.adUnitId, FloorOption.NO_CUSTOM_FLOOR, listener, campaign, null)
            }
            if (result is LoadSuccess) {
                loaded += result
                break
            }
        }
        val postBidUnit = bidding.postBidUnit
        val best = loaded.maxOfOrNull { it.price }
        if (postBidUnit != null) {
            onStage(Stage.POST_BID)
            val floor = best?.let { FloorOption(FloorPrice(it * (1.0 + bidding.postBidStepPercent / 100.0)), true) } ?: FloorOption.NO_CUSTOM_FLOOR
            val postBid = loader("postbid", bidding.profiles.first()).loadWithFloor(context, postBidUnit, floor, listener, campaign, null)
            if (postBid is LoadSuccess) loaded += postBid
        }
        onStage(Stage.DONE)
        val winner = loaded.maxByOrNull { it.price }
        loaded.filter { it !== winner }.forEach { (it.ad as LoadedMaxAd).destroy() }
        if (winner != null && log.isEnabled) {
            log.logger.log(Level.FINE, "Load cycle winner: ${winner.request?.adSystem} at ${winner.price}")
        }
        return winner?.ad as LoadedMaxAd?
    }
}
