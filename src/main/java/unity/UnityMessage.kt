package unity

import org.json.JSONObject
import unnamed.UnityMessageDispatcher

/**
 * A message to the engine built up with [put]; [send] serializes the parameters at that moment and
 * hands the message to the engine's channel.
 */
class UnityMessage(private val name: String) {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): UnityMessage {
        params[key] = value
        return this
    }

    fun send() {
        UnityMessageDispatcher.send(name, JSONObject(params).toString())
    }
}
