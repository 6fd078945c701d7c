/*
 * Handles a cross-promo campaign click. It logs the click and sends an ad_crosspromo_click
 * analytics event that describes the campaign. It then looks up the current campaign in the events
 * host on the default dispatcher and emits a ClickResult only when that lookup returns Found.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.withContext

class CampaignClickTask(private val owner: CrossPromoOwner) : ValueTransform {

    override suspend fun run() {
        val ad = owner.ad
        val logger = CrossPromoModule.logger
        val level = Level.CONFIG
        if (logger.isEnabled) {
            logger.logger.log(level, "Campaign clicked")
        }
        val info = ad.info
        val builder = AnalyticsEventBuilder("ad_crosspromo_click", false, false, 8)
        val cmo = info.campaign as Campaign
        builder.putString(cmo.id, "id")
        builder.putString(cmo.appId(), "app")
        // The count is the click counter's value for this campaign id, sent as a string.
        builder.putString((info.counter as ClickCounter).count(cmo.id).toString(), "count")
        // For example, a REWARDED campaign sends 1 and any other type sends 0.
        builder.putInt(if (cmo.type == AdType.REWARDED) 1 else 0, "rewarded")
        builder.putString(cmo.type.typeName, "type")
        builder.putString("crosspromo", "networkName")
        val event = builder.build()
        (info.sink as EventSink).send(event)
        val store = owner.eventsHost
        val current = owner.currentCampaign()
        val result = withContext(Defaults2.DEFAULT_DISPATCHER) {
            store.lookup(current)
        }
        // Any other lookup result emits nothing.
        if (result is LoadResult2.Found) {
            val click = ClickResult(result.value as String)
            owner.deferred.emit(click)
        }
    }
}
