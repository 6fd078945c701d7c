package unnamed

/** The billing response code that a failed call ended with. */
class ErrorCode(@JvmField val code: Int)
