package unnamed

/**
 * Parameterless element: every instance is equal to itself only and creates a fresh [NoArgSpecNode].
 */
internal object NoArgSpecSingleton : ElementNodeFactory<NoArgSpecNode>() {

    override fun create(): NoArgSpecNode = NoArgSpecNode()

    override fun update(node: NoArgSpecNode) {
        // Nothing to update.
    }

    /**
     * There is a single instance, so identity equality suffices.
     */
    override fun equals(other: Any?): Boolean = other === this

    /**
     * A fixed hash stays consistent with identity equality.
     */
    override fun hashCode(): Int = -659549572
}
