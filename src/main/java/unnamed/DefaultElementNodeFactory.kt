/*
 * Singleton factory for plain ElementState nodes; restoring only casts the node, and equality is
 * by identity.
 */
package unnamed

internal object DefaultElementNodeFactory : ElementNodeFactory() {
    override fun createState(): ElementNode {
        return ElementState()
    }

    override fun restoreState(node: ElementNode) {
        node as ElementState
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int = System.identityHashCode(this)
}
