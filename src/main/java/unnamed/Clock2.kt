package unnamed

/**
 * The services' clock that the service locator hands out. Nothing in this build reads the time
 * through it yet, so it declares no members; its readers add the ones they call.
 */
open class Clock2
