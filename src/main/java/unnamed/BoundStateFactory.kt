/*
 * Creates and updates BoundStateNode elements by copying the source transform into the node and
 * resetting its packed value. Equality compares source by identity, so factories sharing one
 * source are treated as equal.
 */
package unnamed

internal class BoundStateFactory(
    val source: ValueTransform,
) : ElementNodeFactory<BoundStateNode>() {
    override fun create(): BoundStateNode =
        BoundStateNode().apply {
            transform = source
            // Both packed 32-bit halves hold Int.MIN_VALUE.
            packedValue = -9223372034707292160L
        }

    override fun update(node: BoundStateNode) {
        node.transform = source
        // Update resets the packed value exactly as create does, so a reused node keeps no earlier
        // value.
        node.packedValue = -9223372034707292160L
    }

    override fun hashCode(): Int = source.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundStateFactory) {
            return false
        }
        return this.source === other.source
    }
}
