package parser

import com.lorrafen.notifications.model.Notification
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads and writes the payload of a planned notification, a JSON object with the fields of
 * [Notification]. The payload travels in the alarm's intent and in the store of planned ones.
 */
class NotificationParser {

    /** A payload that is not a JSON object or lacks a required field gives null. */
    fun parse(payload: String): Notification? =
        try {
            val json = JSONObject(payload)
            Notification(
                timestamp = json.getLong("timestamp"),
                id = json.getString("id"),
                name = json.getString("name"),
                delayInMinutes = json.getInt("delayInMinutes"),
                type = json.getInt("type"),
                priority = json.getInt("priority"),
                title = json.getString("title"),
                text = json.getString("text"),
                rewardId = json.optStringOrNull("rewardId"),
                soundResourceName = json.optStringOrNull("soundResourceName"),
                largeIconResourceName = json.optStringOrNull("largeIconResourceName")
            )
        } catch (e: JSONException) {
            null
        }

    fun toPayload(notification: Notification): String =
        JSONObject()
            .put("timestamp", notification.timestamp)
            .put("id", notification.id)
            .put("name", notification.name)
            .put("delayInMinutes", notification.delayInMinutes)
            .put("type", notification.type)
            .put("priority", notification.priority)
            .put("title", notification.title)
            .put("text", notification.text)
            .putOpt("rewardId", notification.rewardId)
            .putOpt("soundResourceName", notification.soundResourceName)
            .putOpt("largeIconResourceName", notification.largeIconResourceName)
            .toString()

    private fun JSONObject.optStringOrNull(key: String): String? =
        if (isNull(key)) null else getString(key)
}
