package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the rate dialog's buttons and dismissal report to: the preferences, the analytics, the
 * module's event stream, and the source (the config id) that analytics gets.
 */
class RateEvent(
    @JvmField val storage: PrefsProvider,
    @JvmField val analytics: TaggedHolder,
    @JvmField val events: MutableSharedFlow<Any?>,
    @JvmField val source: String
)
