package unnamed

/** The A/B test module's logger. */
object AbTestLog {
    @JvmField val log = Logger2("com.lorrafen.abtest")
}
