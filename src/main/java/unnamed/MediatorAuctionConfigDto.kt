package unnamed

/**
 * Mediator auction configuration with its auction [strategy].
 */
data class MediatorAuctionConfigDto(
    @field:JsonName("strategy") val strategy: List<List<String>>? = null
)
