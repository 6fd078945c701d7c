package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int property kept in an AtomicInteger, so a state written on one thread is read on any other.
 * Starts at 0 (not initialized); the flags argument is the compiled delegate's mask and picks nothing.
 */
class AtomicIntDelegate(@Suppress("UNUSED_PARAMETER") flags: Int) : ReadWriteProperty<Any?, Int> {
    @JvmField
    val state = AtomicInteger(0)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = state.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        state.set(value)
    }
}
