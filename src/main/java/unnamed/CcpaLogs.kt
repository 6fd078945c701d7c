package unnamed

/**
 * The consent module's logger.
 */
object CcpaLogs {
    @JvmField
    val logger = Logger2("Consent")
}
