package unnamed

/**
 * Stays null when "enabled" is absent; it is an Int, not a Boolean.
 */
data class TestingConfigDto(
    @field:pv7("enabled") val isEnabled: Int? = null,
)
