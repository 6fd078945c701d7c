package unnamed

/** What canShow does with the reason it refuses a show, and the limit behind it when there is one. */
interface ShowAction {
    fun onRefused(reason: ShowFailReason, limit: Long?)
}
