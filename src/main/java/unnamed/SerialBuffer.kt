/*
 * An abstract buffer contract: a position, a capacity check whose default is one past the
 * position, and a build step.
 */
package unnamed

abstract class SerialBuffer {
    internal abstract fun build(): Any?

    internal abstract val position: Int

    internal abstract fun ensureCapacity(capacity: Int = position + 1)
}
