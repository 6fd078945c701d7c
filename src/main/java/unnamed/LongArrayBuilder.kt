/*
 * Growable LongArray whose position starts at the initial buffer's length, so the given contents
 * count as already written. build returns a copy trimmed to position.
 */
package unnamed

/**
 * Versión para un LongArray; duplica la capacidad al crecer.
 */
class LongArrayBuilder(
    private var buffer: LongArray,
) : PrimitiveArrayBuilder<LongArray>() {

    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(value: Long) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size >= capacity) return
        // Doubling is raised to at least the request: size 10 asked for 11 grows to 20, and an
        // empty buffer asked for 10 grows to 10.
        val newSize = buffer.size * 2

        buffer = buffer.copyOf(newSize.coerceAtLeast(capacity))
    }

    internal override fun build(): LongArray {
        return buffer.copyOf(position)
    }
}
