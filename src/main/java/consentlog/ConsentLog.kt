package consentlog

import unnamed.CcpaLogs

/**
 * The consent screens' logger: the consent module's.
 */
object ConsentLog {
    @JvmField
    val logger = CcpaLogs.logger
}
