/*
 * Gson binds the JSON "enabled" field into isEnabled; if the field is absent, the value stays
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TestingConfigDto(
    @field:SerializedName("enabled") val isEnabled: Int? = null,
)
