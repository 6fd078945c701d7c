package unnamed

/** Carries a result from the main thread back to a waiting caller. */
class ResultRef {
    @Volatile
    @JvmField
    var value: Any? = null
}
