/*
 * Hands back the holder's existing BoundElement from create instead of building a node, and counts
 * as equal only to itself.
 */
package unnamed

class BoundNodeWrapper(
    val holder: TaggedHolder
) : ModifierNodeBase() {
    override fun create(): ElementNode = holder.element as BoundElement

    override fun equals(other: Any?): Boolean = other === this

    override fun update(node: ElementNode) {
        node as BoundElement
    }

    override fun hashCode(): Int = (holder.element as BoundElement).hashCode()
}
