package consentlog

import unnamed.Logger2

/**
 * The consent screens' logger.
 */
object ConsentLog {
    @JvmField
    val logger = Logger2("Consent")
}
