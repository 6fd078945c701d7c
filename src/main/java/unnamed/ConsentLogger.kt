package unnamed

/**
 * The consent screens' logger.
 */
object ConsentLogger {
    @JvmField
    val log = Logger2("ConsentUi")
}
