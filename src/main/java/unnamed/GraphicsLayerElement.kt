/*
 * Creates and refreshes a GraphicsLayerNode. The fixed scale, alpha, camera distance, clip and
 * blend mode are written on every create and update, alongside the five constructor values. create
 * also installs a layer block that applies that same node. When the node is attached, update
 * re-registers the stored block on the wrapped coordinator so the new field values reach the
 * layer. equals and hashCode follow only the constructor values, plus constants that are the same
 * for every instance.
 */
package unnamed

/**
 * Graphics layer element whose scale, alpha, translation, rotation, camera distance, clip and blend mode are fixed;
 * only the transform origin, shape, shadow colors and outsets vary.
 */
internal class GraphicsLayerElement(
    val transformOrigin: TransformOrigin,
    val shape: Shape,
    val ambientShadowColor: Color,
    val spotShadowColor: Color,
    val outsets: Outsets
) : ModifierNodeElement<GraphicsLayerNode>() {

    override fun create(): GraphicsLayerNode {
        val node = GraphicsLayerNode()
        node.scaleX = 1.0f
        node.scaleY = 1.0f
        node.alpha = 1.0f
        node.cameraDistance = 8.0f
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = true
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.blendMode = 3
        node.outsets = outsets
        // The block captures the node itself, so update can rewrite fields and keep this block
        // instead of building a new one.
        node.layerBlock = { node.applyTo(this) }
        return node
    }

    override fun update(node: GraphicsLayerNode) {
        node.scaleX = 1.0f
        node.scaleY = 1.0f
        node.alpha = 1.0f
        node.cameraDistance = 8.0f
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = true
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.blendMode = 3
        node.outsets = outsets
        // The block is read back from the node rather than rebuilt, so the one registered with the
        // coordinator stays the one made in create.
        val layerBlock = node.layerBlock
        // Re-apply the layer block to the wrapped coordinator of an attached node
        if (node.node.isAttached) {
            node.requireCoordinator(2).wrapped?.updateLayerBlock(layerBlock, true)
        }
    }

    /**
     * Only the constructor values are compared, because the fixed fields are equal for every
     * instance and comparing them would never change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false

        if (transformOrigin != other.transformOrigin) return false
        if (shape != other.shape) return false
        if (ambientShadowColor != other.ambientShadowColor) return false
        if (spotShadowColor != other.spotShadowColor) return false
        if (outsets != other.outsets) return false

        return true
    }

    override fun hashCode(): Int {
        // Constants are still folded in with the 31 multiplier, and Int overflow simply wraps.
        // Because they are identical for all instances, equal elements still get equal hashes. For
        // example, the first term, 1.0f, hashes to its bit pattern 1065353216.
        var result = 1.0f.hashCode() // scaleX
        result = 31 * result + 1.0f.hashCode() // scaleY
        result = 31 * result + 1.0f.hashCode() // alpha
        result = 31 * result + 0.0f.hashCode() // translationX
        result = 31 * result + 0.0f.hashCode() // translationY
        result = 31 * result + 0.0f.hashCode() // shadowElevation
        result = 31 * result + 0.0f.hashCode() // rotationX
        result = 31 * result + 0.0f.hashCode() // rotationY
        result = 31 * result + 0.0f.hashCode() // rotationZ
        result = 31 * result + 8.0f.hashCode() // cameraDistance
        result = 31 * result + transformOrigin.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + true.hashCode() // clip
        // A null field contributes 0, so only the multiply remains.
        result = 31 * result // renderEffect (null)
        result = 31 * result + ambientShadowColor.hashCode()
        result = 31 * result + spotShadowColor.hashCode()
        result = 31 * result + 0.hashCode() // compositingStrategy
        result = 31 * result + 3.hashCode() // blendMode
        result = 31 * result // colorFilter (null)
        result = 31 * result + outsets.hashCode()
        return result
    }

    override fun toString(): String {
        return "GraphicsLayerElement(scaleX=1.0, scaleY=1.0, alpha=1.0, translationX=0.0, translationY=0.0, " +
                "shadowElevation=0.0, rotationX=0.0, rotationY=0.0, rotationZ=0.0, cameraDistance=8.0, " +
                "transformOrigin=$transformOrigin, shape=$shape, clip=true, renderEffect=null, " +
                "ambientShadowColor=$ambientShadowColor, spotShadowColor=$spotShadowColor, " +
                "compositingStrategy=CompositingStrategy(value=0), blendMode=${BlendModes.nameOf(3)}, " +
                "colorFilter=null, outsets=$outsets)"
    }
}
