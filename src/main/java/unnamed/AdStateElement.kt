/*
 * Builds an AdState node from a BufferReader and, on update, reassigns its placement and calls
 * onPlacementChanged only when the reader differs; equality and hashing use the reader alone.
 */
package unnamed

private class AdStateElement<T : State>(val props: BufferReader<T>) : ElementNodeFactory<AdState<T>>() {

    override fun create(): AdState<T> {
        return AdState(props)
    }

    override fun update(node: AdState<T>) {
        node.run {
            if (placement != props) {
                placement = props
                onPlacementChanged()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdStateElement<*>) return false
        return other.props == this.props
    }

    override fun hashCode(): Int = props.hashCode()

}
