package unnamed

/** The rate module's logger. */
object RateLog {
    @JvmField
    val log = Logger2("Rate")
}
