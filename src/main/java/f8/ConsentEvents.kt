package f8

import java.util.logging.Level
import unnamed.CcpaLogs

enum class ConsentEventType { ACCEPTED, REJECTED }

/** Records a consent decision together with the consent data it was made on. */
object ConsentEvents {
    fun log(data: Map<String, Any>, type: ConsentEventType) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "[ConsentEvents] $type $data")
        }
    }
}
