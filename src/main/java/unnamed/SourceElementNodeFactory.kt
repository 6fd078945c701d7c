/*
 * Supplies a node factory that copies source and enabled into an ElementNodeImpl on creation and
 * again on every update. Equality and hashing use those same two fields, so factories with equal
 * fields compare equal.
 */
package unnamed

/**
 * Element that creates and updates an [ElementNodeImpl] with a source and an enabled flag.
 *
 * @see ElementNodeFactory
 */
internal class SourceElementNodeFactory constructor(
    val source: ModelSource,
    val enabled: Boolean,
) : ElementNodeFactory() {
    override fun createNode(): ElementNode = ElementNodeImpl().also {
        it.source = source
        it.enabled = enabled
    }

    override fun updateNode(node: ElementNode) {
        // This throws ClassCastException if the node is not an ElementNodeImpl.
        val impl = node as ElementNodeImpl
        impl.source = source
        impl.enabled = enabled
    }

    override fun hashCode(): Int {
        // The hash combines the same two fields that equals compares, keeping equal factories'
        // hashes equal.
        var result = source.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? SourceElementNodeFactory ?: return false
        return source == otherElement.source &&
                enabled == otherElement.enabled
    }
}
