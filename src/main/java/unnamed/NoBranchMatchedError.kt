package unnamed

/** A value that a when over a closed set did not expect; the code marks the place. */
class NoBranchMatchedError(code: Byte) : IllegalStateException("No branch matched ($code)")
