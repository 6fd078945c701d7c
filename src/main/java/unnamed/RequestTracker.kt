package unnamed

/** Follows each custom-floor request of a loader, on its own queue. */
interface RequestTracker {
    val eventQueue: EventQueue

    fun onCustomFloorRequested(adUnit: String, floor: Double?)

    fun onCustomFloorEnded(result: LoadResult2)

    fun interface EventQueue {
        fun dispatch(block: () -> Unit)
    }
}
