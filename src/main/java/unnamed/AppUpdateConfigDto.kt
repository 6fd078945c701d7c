/*
 * Carries the app update type and show count under the Gson keys "type" and "count", both
 * defaulting to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.Nullable

data class AppUpdateConfigDto(
    @SerializedName("type")
    @Nullable
    val updateType: Int? = null,
    @SerializedName("count")
    @Nullable
    val updateShowCount: Int? = null
)
