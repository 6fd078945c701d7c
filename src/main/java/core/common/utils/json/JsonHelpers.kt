package core.common.utils.json

import com.google.gson.JsonObject

/** The object under [tag], or null when it is absent or not an object. */
fun JsonObject.getObject(tag: String): JsonObject? = get(tag)?.takeIf { it.isJsonObject }?.asJsonObject

/** The number under [tag], or null when it is absent or not a number. */
fun JsonObject.getNumber(tag: String): Number? =
    get(tag)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asNumber

fun JsonObject.getInt(tag: String): Int? = getNumber(tag)?.toInt()

/** The string under [tag], or null when it is absent or not a primitive. */
fun JsonObject.getString(tag: String): String? = get(tag)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.getLong(tag: String): Long? = getNumber(tag)?.toLong()

/** Whether [tag] is present with a value other than JSON null. */
fun JsonObject.containsAndCheckNull(tag: String): Boolean = get(tag)?.isJsonNull == false

/** The int under [tag], or [default] when it is absent or not a number. */
fun JsonObject.getIntOrDefault(tag: String, default: Int): Int = getInt(tag) ?: default
