/*
 * Holds the full-screen post-bid settings that are read from the JSON keys given in JsonName.
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null.
 */
package unnamed

data class FullScreenPostBidConfig(
    @JsonName("enabled")
    override val isEnabled: Int? = null,
    @JsonName("tmax")
    override val auctionTimeoutMillis: Long? = null,
    @JsonName("min_price")
    override val minPrice: Double? = null,
    @JsonName("price_floor_step")
    override val priceFloorStep: Double? = null,
    @JsonName("price_floor_p")
    override val priceFloorPercentMap: Map<String, Double>? = null,
    @JsonName("reuse_enable")
    val isReuseEnabled: Int? = null,
    @JsonName("networks")
    override val networks: Set<String>? = null,
    @JsonName("pound")
    override val poundConfig: PoundValue? = null
) : PostBidConfig {
    /**
     * The output is labelled FullScreenPostBidConfigDto, not the class name. It also includes
     * isReuseEnabled, which is not one of the PostBidConfig overrides.
     */
    override fun toString(): String {
        return "FullScreenPostBidConfigDto(isEnabled=${this.isEnabled}, auctionTimeoutMillis=${this.auctionTimeoutMillis}, minPrice=${this.minPrice}, priceFloorStep=${this.priceFloorStep}, priceFloorPercentMap=${this.priceFloorPercentMap}, isReuseEnabled=${this.isReuseEnabled}, networks=${this.networks}, poundConfig=${this.poundConfig})"
    }
}
