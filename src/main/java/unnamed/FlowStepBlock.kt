/*
 * Serialises one ads status triple into a JSON object and hands it to the engine dispatcher, one
 * message per invoke.
 */
package unnamed

import kotlin.Triple
import org.json.JSONObject

/**
 * Sends each ads status (banner, interstitial, rewarded enabled) to the engine as
 * `EAAdsStatusChanged`.
 */
class FlowStepBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (Triple<Boolean, Boolean, Boolean>) -> Unit {
    override suspend fun invoke(status: Triple<Boolean, Boolean, Boolean>) {
        val json = JSONObject()
        json.put("banner_enabled", status.first)
        json.put("interstitial_enabled", status.second)
        json.put("rewarded_enabled", status.third)
        // For example, the triple (true, false, true) sends banner_enabled true,
        // interstitial_enabled false and rewarded_enabled true.
        UnityMessageDispatcher.send("EAAdsStatusChanged", json.toString())
    }
}
