/*
 * Builds and refreshes a ColorNode holding a ConsentStepAction. update swaps the value in and,
 * once the node is attached, passes it as the layer block of the coordinator wrapped beneath
 * requireCoordinator(2).
 */
package unnamed

internal class ColorElement(val color: ConsentStepAction) : ModifierNodeElement<ColorNode>() {
    override fun create(): ColorNode {
        return ColorNode(color)
    }

    override fun update(node: ColorNode) {
        node.color = color
        // Re-apply the block to the wrapped coordinator of an attached node
        if (node.node.isAttached) {
            node.requireCoordinator(2).wrapped?.updateLayerBlock(color, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorElement) {
            return false
        }
        // The color is compared by reference, so equal but distinct objects still count as a
        // change.
        if (this.color !== other.color) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }
}
