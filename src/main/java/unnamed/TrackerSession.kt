package unnamed

import android.os.Bundle

/** The tracker's current session: extra parameters kept per kind of event. */
class TrackerSession {
    @JvmField val data = SessionData()
}

class SessionData {
    @JvmField val bundles = LinkedHashMap<EventType, Bundle>()
}
