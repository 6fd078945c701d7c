package consent.partners

/**
 * Adds [holder] to the given set, or returns a new set with it when there is none.
 */
internal class FallbackSetResolver(
    private val holder: PartnerItemHolder
) : (Int, Set<PartnerItemHolder>?) -> Set<PartnerItemHolder> {

    override fun invoke(index: Int, value: Set<PartnerItemHolder>?): Set<PartnerItemHolder> {
        // Null means no set yet; plus builds a new set, input untouched.
        return value?.plus(holder) ?: setOf(holder)
    }
}
