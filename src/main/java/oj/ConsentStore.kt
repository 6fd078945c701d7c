package oj

/**
 * The ad preferences being edited: the purposes and vendors chosen, over the ids of the vendor
 * list, and the answer per analytics service by its key. Starts from the stored choice; [notifyChanged] tells the screen that the choice moved.
 */
class ConsentStore(
    val purposeIds: List<Int>,
    private val vendorIdList: List<Int>,
    storedPurposes: Set<Int>,
    storedVendors: Set<Int>,
    private val storedAnalytics: Map<String, Boolean>,
    private val answered: Boolean = false,
    private val onChanged: (Boolean) -> Unit,
) {
    private val stored = storedPurposes to storedVendors

    val purposesConsent = IdSet(storedPurposes)
    private val vendors = IdSet(storedVendors)

    /** The analytics services switched on or off on the partners screen. */
    val analyticsConsent: MutableMap<String, Boolean> = storedAnalytics.toMutableMap()

    /** Set by "accept all": every purpose and vendor is chosen. */
    var isAllAccepted = false

    fun vendorIds(): List<Int> = vendorIdList

    fun vendorsConsent(): IdSet = vendors

    /**
     * True when consent was given before ([answered]: not the first visit) and the choice is the
     * one stored, so there is nothing to save; a first visit always saves, even with no purpose chosen.
     */
    fun isConsentGiven(): Boolean = answered && stored == purposesConsent.ids() to vendors.ids() && storedAnalytics == analyticsConsent

    fun notifyChanged(changed: Boolean) = onChanged(changed)

    /** Drops the edits: the store goes back to the stored choice. */
    fun clear() {
        purposesConsent.reset(stored.first)
        vendors.reset(stored.second)
        analyticsConsent.clear()
        analyticsConsent.putAll(storedAnalytics)
        isAllAccepted = false
    }

    /** A set of chosen ids. */
    class IdSet(initial: Set<Int>) {
        private val ids = initial.toSortedSet()

        fun add(id: Int) {
            ids.add(id)
        }

        fun setConsent(id: Int, consent: Boolean) {
            if (consent) ids.add(id) else ids.remove(id)
        }

        operator fun contains(id: Int): Boolean = id in ids

        fun ids(): Set<Int> = ids.toSet()

        internal fun reset(to: Set<Int>) {
            ids.clear()
            ids.addAll(to)
        }
    }
}
