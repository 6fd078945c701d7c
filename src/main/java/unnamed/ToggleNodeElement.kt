package unnamed

/**
 * Creates and refreshes ElementNode instances: createNode and updateNode both copy enabled into
 * valid and type into invert. Equality compares enabled by value and type by identity, and the
 * hash combines both.
 */
class ToggleNodeElement(
    val type: ContextElementType,
    val enabled: Boolean,
) : ElementNodeFactory<ElementNode>() {
    override fun createNode(): ElementNode = ElementNode().apply {
        valid = enabled
        invert = type
    }

    override fun updateNode(node: ElementNode) {
        node.valid = enabled
        node.invert = type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleNodeElement) return false
        return enabled == other.enabled && type === other.type
    }

    override fun hashCode(): Int = enabled.hashCode() * 31 + type.hashCode()
}
