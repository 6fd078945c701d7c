package unnamed

import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

/** The JSON parameters that the engine hands to a plug-in call. */
class JsonParams(@JvmField val json: JSONObject) {
    fun has(key: String): Boolean = json.has(key)

    fun hasNonNull(key: String): Boolean = json.has(key) && !json.isNull(key)

    fun getString(key: String): String = json.getString(key)

    fun getBoolean(key: String): Boolean = json.getBoolean(key)

    fun getInt(key: String): Int = json.getInt(key)

    fun getDouble(key: String): Double = json.getDouble(key)

    fun getStringList(key: String): List<String> {
        val array = json.getJSONArray(key)
        return List(array.length()) { array.getString(it) }
    }

    companion object {
        /** Text that is not a JSON object is logged with [errorMessage] and gives empty parameters. */
        @JvmStatic
        fun parse(text: String?, errorMessage: String): JsonParams = try {
            JsonParams(JSONObject(text ?: ""))
        } catch (e: JSONException) {
            LogConfigurator.log.log(Level.WARNING, "$errorMessage: $text")
            JsonParams(JSONObject())
        }
    }
}
