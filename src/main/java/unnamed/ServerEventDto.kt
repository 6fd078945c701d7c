/*
 * Gson-mapped event record whose short JSON keys e, p and n fill nullable fields that default to
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ServerEventDto(
    @field:SerializedName("e")
    val eventNameOrToken: String? = null,

    @field:SerializedName("p")
    val params: Map<String, Any?>? = null,

    @field:SerializedName("n")
    val network: String? = null
)
