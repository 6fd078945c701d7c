package unnamed

object SharedStateSingleton : ElementNodeFactory() {
    override fun create(): ElementNode {
        return SharedStateNode()
    }

    /**
     * Identity equality with a fixed hash keeps every reference to the singleton equal.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun update(node: ElementNode) {
        // The node holds no state to update
    }

    override fun hashCode(): Int = 1739042953
}
