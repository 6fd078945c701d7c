/*
 * Exposes a NodeHolder's node through the node factory.
 */
package unnamed

internal class ValueHolderAdapter(
    private val delegate: NodeHolder,
) : ElementNodeFactory() {

    override fun provideNode(): ElementNode {
        return delegate.node
    }

    /**
     * Equality is identity while hashCode follows the node.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun update(node: ElementNode) {
        // Only casts, so a node that isn't a TreeNode2 throws ClassCastException.
        node as TreeNode2
    }

    override fun hashCode(): Int {
        return delegate.node.hashCode()
    }
}
