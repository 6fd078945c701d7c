package consent.partners

/**
 * Appends an item [host] to the set of items.
 */
internal class ItemSetMapper(private val host: PartnerItemProvider) :
    (Int, Set<PartnerItemProvider>) -> Set<PartnerItemProvider> {

    /**
     * Returns a new set; re-adding an existing item keeps contents unchanged.
     */
    override fun invoke(index: Int, itemSet: Set<PartnerItemProvider>) =
        itemSet.plus(host)
}
