package unnamed

/** The ANR killer's log. */
object Logs {
    @JvmField
    val logger = Logger2("ads.anr")
}
