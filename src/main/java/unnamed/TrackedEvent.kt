package unnamed

/** A billing event that carries the error code of a failed call in its params. */
open class TrackedEvent(name: String) : BillingEvent(name) {
    constructor(name: String, errorCode: ErrorCode) : this(name, errorCode.code)

    constructor(name: String, code: Int) : this(name) {
        params["errorCode"] = code
    }
}
