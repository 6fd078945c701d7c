/*
 * Creates its node through e() and refreshes it through g() with p fixed at 1f; every instance
 * hashes alike and compares equal.
 */
package unnamed

class ZIndexElement : oz5<an9>() {
    override fun e(): an9 = an9().apply { p = 1f }

    override fun g(node: an9) {
        node.p = 1f
    }

    override fun hashCode(): Int = 1f.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false
        return 1f.compareTo(1f) == 0
    }

    override fun toString(): String = "ZIndexElement(zIndex=1.0)"
}
