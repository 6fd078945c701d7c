package unnamed

/** When the ANR killer starts watching: at once, or once the ads manager's startup trigger fires (DEFERRED). */
enum class StartMode { IMMEDIATE, DEFERRED }
