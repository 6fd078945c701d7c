package consent.partners

/**
 * Adds [adapter] to the given set, or returns a new set with it when there is none.
 */
internal class AdapterSetResolver(
    private val adapter: PartnerGroupItem
) : (Int, Set<PartnerGroupItem>?) -> Set<PartnerGroupItem> {

    override fun invoke(index: Int, value: Set<PartnerGroupItem>?): Set<PartnerGroupItem> {
        // Null means no set yet; plus builds a new set, input untouched.
        return value?.plus(adapter) ?: setOf(adapter)
    }
}
