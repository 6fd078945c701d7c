package unnamed

/** A part that keeps the app's crash and ANR times (StabilityTrackerImpl.preferences). */
interface StabilityTracker
