package consentlog

import unnamed.CcpaLogs

/**
 * The consent screens' logger: the consent module's.
 */
object ConsentLog {
    @JvmField
    val logger = CcpaLogs.logger

    /** The same logger, as the region request's error logger reads it. */
    @JvmField
    val instance = logger
}
