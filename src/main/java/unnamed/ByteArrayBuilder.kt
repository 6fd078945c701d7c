/*
 * Appends bytes after a starting buffer's contents, growing the array as needed, and returns a
 * copy trimmed to the written length.
 */
package unnamed

import kotlin.math.max

class ByteArrayBuilder(buffer: ByteArray) : SerialBuffer() {
    private var buffer: ByteArray = buffer
    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    fun append(b: Byte) {
        ensureCapacity()
        buffer[position++] = b
    }

    override fun ensureCapacity(amount: Int) {
        if (buffer.size < amount) {
            // Growth is at least doubling: a 4-byte buffer asked for 10 becomes 10 bytes, an
            // 8-byte one asked for 9 becomes 16.
            buffer = buffer.copyOf(max(buffer.size * 2, amount))
        }
    }

    fun buildByteArray() = buffer.copyOf(position)

    override fun build(): Any = ByteArrayWrapper(buildByteArray())
}
