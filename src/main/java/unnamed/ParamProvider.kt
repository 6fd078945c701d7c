package unnamed

/** Gives a custom parameter's current value each time the config request is built. */
class ParamProvider(private val value: () -> Any) {
    fun get(): Any = value()
}
