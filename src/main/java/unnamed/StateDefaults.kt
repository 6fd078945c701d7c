package unnamed

/** The app state before the first lifecycle change is seen. */
object StateDefaults {
    @JvmField
    val INITIAL: Any = "initial"
}
