/*
 * Creates and refreshes PositionState nodes with a fixed x and y; factories compare equal when
 * both coordinates match by FloatValues.areEqual.
 */
package unnamed

private class PositionNodeFactory(
    public val x: Float,
    public val y: Float,
) : ElementNodeFactory() {

    override fun createState(): ElementNode {
        return PositionState().also { state ->
            state.x = x
            state.y = y
        }
    }

    override fun restoreState(node: ElementNode) {
        // The node must be a PositionState, or the cast throws.
        node as PositionState
        node.x = x
        node.y = y
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PositionNodeFactory) return false
        return FloatValues.areEqual(x, other.x) && FloatValues.areEqual(y, other.y)
    }

    override fun hashCode(): Int {
        var result = x.hashCode() * 31
        result += y.hashCode()
        return result
    }
}
