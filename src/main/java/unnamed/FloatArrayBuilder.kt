/*
 * Collects floats after the given array's contents, since position starts at its length; build
 * trims the copy to position.
 */
package unnamed

internal class FloatArrayBuilder(private var buffer: FloatArray) : PrimitiveArrayBuilder<FloatArray>() {
    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(c: Float) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun build(): FloatArray = buffer.copyOf(position)

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Doubles the size, or takes minCapacity if that is larger, as for an empty buffer.
            val newSize = (buffer.size * 2).let { if (it < minCapacity) minCapacity else it }
            buffer = buffer.copyOf(newSize)
        }
    }
}
