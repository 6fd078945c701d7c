/*
 * Turns a successful HTTP response into a map of the entries inside its top-level "consent_ads"
 * JSON object, and throws on a non-2xx status or an unparseable body.
 */
package consent

import okhttp3.Response
import org.json.JSONObject

class ConsentAdsParser(val dependencies: SyncDependencies) : (Response) -> Map<String, Any> {

    override fun invoke(response: Response): Map<String, Any> {
        if (response.isSuccessful) {
            val rawResponse = response.body?.string().orEmpty()
            try {
                val json = JSONObject(rawResponse).getJSONObject("consent_ads")
                // LinkedHashMap keeps the entries in the order that the JSON keys iterator yields
                // them.
                val map = LinkedHashMap<String, Any>()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.get(key)
                    map.put(key, value)
                }
                return map
            } catch (ex: Exception) {
                // Malformed JSON, a missing "consent_ads" key or a non-object value under it all
                // end up here, and the message carries the raw body.
                throw Exception("Response (Invalid JSON): $rawResponse")
            }
        } else {
            throw Exception("Response{code=${response.code}, message=${response.message}}")
        }
    }
}
