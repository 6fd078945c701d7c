package unnamed

/** Adds up the time spent in the app across its sessions. */
class SpentTimeTracker(
    @JvmField val sessions: AppSessions,
    @JvmField val settings: AdsSettings,
    @JvmField val sender: SessionEventSender
)
