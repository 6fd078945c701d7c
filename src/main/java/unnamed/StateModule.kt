package unnamed

/** The app state that the ads analytics follow. */
class StateModule {
    @JvmField
    val source = StateHolder(StateDefaults.INITIAL, 0)
}
