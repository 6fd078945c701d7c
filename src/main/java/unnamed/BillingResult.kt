package unnamed

import org.json.JSONObject

/** One billing message to the engine: its [name] and the fields of its JSON. */
class BillingResult(private val name: String) {
    val data: MutableMap<String, Any?> = LinkedHashMap()

    fun send() {
        UnityMessageDispatcher.send(name, JSONObject(data).toString())
    }
}
