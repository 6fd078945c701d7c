/*
 * Accumulates shorts into a growable array that begins with the given contents.
 */
package unnamed

internal class ShortArrayBuilder(
    private var buffer: ShortArray
) : zy6() {

    /**
     * Starting at buffer.size makes the initial elements count as already appended.
     */
    private var position: Int = buffer.size

    init {
        ensureCapacity(10)
    }

    fun append(value: Short) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun build(): ShortArray {
        // Returns a copy trimmed to position.
        return buffer.copyOf(position)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // For example, size 4 asked for 10 grows to 10, and size 10 asked for 11 grows to 20.
            buffer = buffer.copyOf(maxOf(capacity, 2 * buffer.size))
        }
    }

    override fun getPosition(): Int {
        return position
    }
}
