/*
 * Describes a border by width, brush and shape. create builds a fresh ShapeAnimation node, while
 * update pushes only the values that differ into an existing node. It invalidates the node's
 * animator for each change, and a new shape also invalidates the node's shape. equals compares
 * width through dpEquals and the other two values with ==.
 */
package unnamed

class BorderModifierNodeElement(
    val width: Float,
    val brush: RectShape,
    val shape: OutlineShape
) : ModifierNodeBase() {
    override fun create(): ElementNode =
        ShapeAnimation(width, brush, shape)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is BorderModifierNodeElement)) {
            return false
        }
        val element = other
        return MathUtil.dpEquals(width, element.width) && brush == element.brush && shape == element.shape
    }

    override fun update(node: ElementNode) {
        val border = node as ShapeAnimation
        val speed = border.speed
        val animator = border.animator
        if (!MathUtil.dpEquals(speed, width)) {
            border.speed = width
            animator.invalidate()
        }
        if (border.direction != brush) {
            border.direction = brush
            animator.invalidate()
        }
        if (border.target != shape) {
            border.target = shape
            animator.invalidate()
            // Only a shape change calls this, besides the animator invalidation every changed
            // value gets.
            NodeInvalidation.invalidateShape(border)
        }
    }

    override fun hashCode(): Int =
        (((width.hashCode() * 31 + brush.hashCode()) * 31) + shape.hashCode())

    override fun toString(): String =
        "BorderModifierNodeElement(width=${MathUtil.dpToString(width)}, brush=$brush, shape=$shape)"
}
