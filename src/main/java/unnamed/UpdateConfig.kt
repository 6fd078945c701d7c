package unnamed

/**
 * The in-app update settings of remote config: which update to offer and how many times the
 * dialog may be shown.
 */
data class UpdateConfig(
    @JvmField val type: UpdateType,
    @JvmField val updateShowCount: Int
)
