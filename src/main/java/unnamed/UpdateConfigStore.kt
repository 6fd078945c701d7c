package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The current update settings. Until remote config hands over its "app_update" section no update
 * is offered.
 */
class UpdateConfigStore {
    @JvmField
    val configs = MutableStateFlow(UpdateConfig(UpdateType.NO_UPDATE, 1))

    /**
     * A known type id maps to its UpdateType, an unknown or missing one to NO_UPDATE; the show
     * count is at least 1.
     */
    fun update(dto: AppUpdateConfigDto?) {
        val type = UpdateType.values().firstOrNull { it.value.toInt() == dto?.updateType } ?: UpdateType.NO_UPDATE
        val count = maxOf(dto?.updateShowCount ?: 1, 1)
        configs.value = UpdateConfig(type, count)
        AppUpdateLog.log.log(java.util.logging.Level.FINE, "update config $type, show count $count")
    }
}
