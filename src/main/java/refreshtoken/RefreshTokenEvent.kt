package refreshtoken

/** The result of refreshing the access token. */
sealed class RefreshTokenEvent {
    object Success : RefreshTokenEvent()

    class Failure(val error: Throwable?) : RefreshTokenEvent()
}
