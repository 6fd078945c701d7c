package unnamed

/** What canShow does with the reason it refuses a show. */
interface ShowAction {
    fun onRefused(reason: String)
}
