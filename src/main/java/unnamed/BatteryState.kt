package unnamed

/** The battery's status as the system's battery broadcast gives it (temperature in °C). */
class BatteryState(
    @JvmField val isCharging: Boolean,
    @JvmField val temperature: Float,
    @JvmField val level: Int,
    @JvmField val health: Int,
) {
    companion object {
        /** What stands while the system has no battery broadcast: level 0, health 1, not charging. */
        @JvmField
        val DEFAULT = BatteryState(false, 0f, 0, 1)
    }
}
