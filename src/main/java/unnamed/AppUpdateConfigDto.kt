package unnamed

import org.jetbrains.annotations.Nullable

/**
 * Both fields stay null when their JSON key is absent.
 */
data class AppUpdateConfigDto(
    @JsonName("type")
    @Nullable
    val updateType: Int? = null,
    @JsonName("count")
    @Nullable
    val updateShowCount: Int? = null
)
