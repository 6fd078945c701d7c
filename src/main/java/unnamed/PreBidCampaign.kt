package unnamed

/**
 * The pre-bid that the mediator's floors start from: the price of the ad that won the pre-bid
 * step (its CPM), or none when the pre-bid filled nothing.
 */
open class PreBidCampaign(private val price: FloorPrice?) {
    fun isValid(): Boolean = price != null && price.value.isValidPrice()

    fun prebidPrice(): FloorPrice? = price

    fun bidPrice(): Double = price?.value ?: 0.0
}
