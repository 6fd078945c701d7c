/*
 * Modifier element that creates an InterceptNode holding the action and, on update, places the
 * action in the existing node; equality compares the action by identity.
 */
package unnamed

internal class NodeElementWrapper(
    val action: InterceptFunction,
) : ElementNodeFactory() {
    override fun create(): ModifierNode = InterceptNode().apply { block = action }

    override fun update(node: ModifierNode) {
        (node as InterceptNode).block = action
    }

    override fun hashCode(): Int = action.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElementWrapper) return false
        return action === other.action
    }
}
