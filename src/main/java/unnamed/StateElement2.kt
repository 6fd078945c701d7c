/*
 * Creates and updates StateNode instances bound to a data source. Equality and hash depend only on
 * that source, and update rebinds the node through DeviceUtils.
 */
package unnamed

class StateElement2(
    source: BoundDataSource,
) : ElementNodeFactory() {
    val source: DataSource = source

    override fun create(): StateNode = StateNode().also { it.source = source }

    override fun equals(other: Any?): Boolean = other is StateElement2 && other.source == source

    override fun update(node: ElementNode) {
        val stateNode = node as StateNode
        stateNode.source = source
        DeviceUtils.forNode(stateNode).bind(source)
    }

    override fun hashCode(): Int = source.hashCode()
}
