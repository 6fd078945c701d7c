/*
 * Collects unsigned shorts after the given array's contents, since position starts at its length;
 * build returns a copy cut to position.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
internal class ShortArrayBuilder2(private var buffer: UShortArray) : PrimitiveArrayBuilder<UShortArray>() {
    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(c: UShort) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun build(): UShortArray = buffer.copyOf(position)

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Size 3 with minCapacity 10 gives 10, since 6 falls short; size 8 gives 16.
            val newSize = (buffer.size * 2).let { if (it < minCapacity) minCapacity else it }
            buffer = buffer.copyOf(newSize)
        }
    }
}
