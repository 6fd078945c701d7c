package unnamed

/** An analytics SDK that could not start; [code] says why (3: no app token). */
class AAXInitError(message: String, val code: Int) : Exception(message)
