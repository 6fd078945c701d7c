/*
 * Holds banner post-bid settings read from JSON under the snake_case keys in its annotations.
 * Every property is nullable and defaults to null, so a key missing from the payload stays null
 * and callers must choose their own fallback. Most values are exposed through PostBidConfig
 * overrides, and three more have plain getters that are reachable only through this concrete type.
 */
package unnamed

/**
 * As a data class, equality, hashCode and copy cover all eleven constructor properties, including
 * isReuseEnabled, which has no getter here.
 */
data class BannerPostBidConfig(
    @field:JsonName("enabled")
    private val isEnabled: Int? = null,

    @field:JsonName("tmax")
    private val auctionTimeoutMillis: Long? = null,

    @field:JsonName("min_price")
    private val minPrice: Double? = null,

    @field:JsonName("price_floor_step")
    private val priceFloorStep: Double? = null,

    @field:JsonName("price_floor_p")
    private val priceFloorPercentMap: Map<String, Double>? = null,

    @field:JsonName("reuse_enable")
    private val isReuseEnabled: Int? = null,

    @field:JsonName("networks")
    private val networks: Set<String>? = null,

    @field:JsonName("pound")
    private val poundConfig: PoundValue? = null,

    @field:JsonName("adaptive")
    private val adaptive: Int? = null,

    @field:JsonName("precache_time")
    private val precacheTimeSeconds: Int? = null,

    @field:JsonName("precache_price_multiplier")
    private val precachePriceMultiplier: Double? = null,
) : PostBidConfig {

    override fun networks(): Set<String>? = networks

    override fun priceFloorPercentMap(): Map<String, Double>? {
        return priceFloorPercentMap
    }

    /**
     * The timeout comes from the "tmax" key and, as its name says, is held in milliseconds.
     */
    override fun auctionTimeoutMillis(): Long? = auctionTimeoutMillis

    override fun poundConfig(): PoundValue? {
        return poundConfig
    }

    override fun minPrice(): Double? {
        return minPrice
    }

    override fun priceFloorStep(): Double? {
        return priceFloorStep
    }

    /**
     * These three getters are not part of PostBidConfig, so code holding only the interface cannot
     * read adaptive or the precache values.
     */
    fun adaptive(): Int? = adaptive

    fun precachePriceMultiplier(): Double? = precachePriceMultiplier

    fun precacheTimeSeconds(): Int? = precacheTimeSeconds

    /**
     * The flag is the raw Int from JSON and not a Boolean, so callers decide which values count as
     * enabled.
     */
    override fun isEnabled(): Int? {
        return isEnabled
    }

    /**
     * Prints every field, including those without getters, so the whole parsed payload can be
     * inspected in logs.
     */
    override fun toString(): String {
        return "BannerPostBidConfigDto(isEnabled=$isEnabled, auctionTimeoutMillis=$auctionTimeoutMillis, " +
            "minPrice=$minPrice, priceFloorStep=$priceFloorStep, priceFloorPercentMap=$priceFloorPercentMap, " +
            "isReuseEnabled=$isReuseEnabled, networks=$networks, poundConfig=$poundConfig, adaptive=$adaptive, " +
            "precacheTimeSeconds=$precacheTimeSeconds, precachePriceMultiplier=$precachePriceMultiplier)"
    }
}
