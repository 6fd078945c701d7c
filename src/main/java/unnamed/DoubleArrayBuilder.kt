/*
 * Appends doubles after the initial buffer's contents, growing the array as needed, and builds a
 * copy trimmed to the written length.
 */
package unnamed

public class DoubleArrayBuilder(
    buffer: DoubleArray
) : SerialBuffer() {

    private var buffer: DoubleArray = buffer

    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(element: Double) {
        ensureCapacity()
        buffer[position++] = element
    }

    override fun ensureCapacity(index: Int) {
        if (buffer.size < index) {
            // Size 4 needing 10 grows to 10; needing 6 grows to 8.
            val newSize = buffer.size * 2
            buffer = buffer.copyOf(if (index < newSize) newSize else index)
        }
    }

    override fun build(): DoubleArray {
        return buffer.copyOf(position)
    }
}
