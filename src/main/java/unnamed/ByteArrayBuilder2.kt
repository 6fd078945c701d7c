/*
 * Collects bytes in a growable array, appending after the initial array's contents, and build()
 * copies out only the written bytes.
 */
package unnamed

import java.util.Arrays

/**
 * SerialBuffer based on ByteArray.
 *
 * @constructor Create new ByteArray based SerialBuffer
 */
class ByteArrayBuilder2(private var buffer: ByteArray) : SerialBuffer() {

    override var position: Int = buffer.count()
        private set

    init {
        ensureCapacity(10)
    }

    internal fun append(element: Byte) {
        ensureCapacity()
        buffer[position++] = element
    }

    override fun build(): ByteArray {
        return Arrays.copyOf(buffer, position)
    }

    override fun ensureCapacity(availableSize: Int) {
        val currentSize = buffer.size
        if (currentSize < availableSize) {
            val newSize = currentSize * 2
            // Grows to double the size or to the requested size, whichever is larger: a 4-byte
            // buffer asked for 10 becomes 10, not 8.
            buffer = Arrays.copyOf(buffer, maxOf(newSize, availableSize))
        }
    }
}
