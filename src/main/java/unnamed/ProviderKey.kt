package unnamed

/**
 * Creates and updates a [ProviderNode] holding [handle]; equality compares [handle] by identity.
 */
internal class ProviderKey(val handle: ValueTransform) :
    ElementNodeFactory<ProviderNode>() {

    override fun createState(): ProviderNode = ProviderNode().also { it.handle = handle }

    /**
     * Keys compare handles by identity, so two equal but distinct handles make different keys.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ProviderKey && handle === other.handle)
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    /**
     * The existing node is reused, and only its handle is replaced with this key's handle.
     */
    override fun restoreState(node: ProviderNode) {
        node.handle = handle
    }
}
