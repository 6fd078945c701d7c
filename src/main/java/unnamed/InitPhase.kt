package unnamed

/** Whether a format is still inside its first-start delay. */
enum class InitPhase { delayed, ready }
