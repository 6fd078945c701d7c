package unnamed

/** Six analytics parts handed over together, in slot order. */
open class ComponentHolder(
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val tertiary: Any,
    @JvmField val quaternary: Any,
    @JvmField val quinary: Any,
    @JvmField val senary: Any
)
