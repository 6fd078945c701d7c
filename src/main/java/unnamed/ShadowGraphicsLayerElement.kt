/*
 * Holds the shadow settings of a graphics-layer node: elevation, shape, and ambient and spot
 * colors. e creates a ShadowGraphicsLayerNode around a block built by tm7(this, 2). g builds a
 * fresh block, stores it in an existing node and, if needed, forwards it right away. Equality
 * covers all four settings.
 */
package unnamed

class ShadowGraphicsLayerElement(
    private val elevation: Float,
    private val shape: vz7,
    private val ambientColor: Long,
    private val spotColor: Long,
) : oz5() {
    override fun e(): hz5 =
        ShadowGraphicsLayerNode(tm7(this, 2))

    override fun g(hz: hz5) {
        val node = hz as ShadowGraphicsLayerNode
        val block = tm7(this, 2)
        node.dispatch = block
        // Pushes the new layer block to the coordinator when the node is attached
        if (node.b.o) DeviceUtils.I(node, 2).v?.S0(block, true)
    }

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        // A fixed false takes the clip position in the hash, matching the clip=false printed by
        // toString.
        result = 31 * result + false.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ShadowGraphicsLayerElement -> false
        !n03.b(elevation, other.elevation) -> false
        shape != other.shape -> false
        !q09.a(ambientColor, other.ambientColor) -> false
        !q09.a(spotColor, other.spotColor) -> false
        else -> true
    }

    override fun toString(): String =
        "ShadowGraphicsLayerElement(" +
                "elevation=${n03.c(elevation)}, " +
                "shape=${shape}, " +
                "clip=${false}, " +
                "ambientColor=${ls1.h(ambientColor)}, " +
                "spotColor=${ls1.h(spotColor)})"
}
