package unnamed

/**
 * Each property maps to the JSON key of the same name through JsonKey on its backing field.
 */
data class AnrKillerConfig(
    @field:JsonKey("isEnabled")
    val isEnabled: Boolean,
    @field:JsonKey("anrBlockTimeoutMs")
    val anrBlockTimeoutMs: Long,
    @field:JsonKey("forceKillLimit")
    val forceKillLimit: Int,
    @field:JsonKey("appRestart")
    val appRestart: Boolean,
    @field:JsonKey("delayMode")
    val delayMode: StartMode
)
