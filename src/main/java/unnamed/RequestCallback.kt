package unnamed

/** What an event carries for the attribution SDK: the event token it is known by there, if any. */
class RequestCallback(private val adjustToken: String?) {
    fun isDataFilled(): Boolean = !adjustToken.isNullOrEmpty()

    fun token(): String? = adjustToken

    override fun toString(): String = "RequestCallback(adjustToken=$adjustToken)"
}
