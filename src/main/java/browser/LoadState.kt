package browser

/**
 * What the in-app browser shows: the page loading or loaded, or an error screen with a retry.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Loaded : LoadState()

    data class Error(val errorType: BrowserErrorType, val exception: Exception?) : LoadState()

    /** The load failed; the error screen stays until the user retries. */
    data class Failed(val errorType: BrowserErrorType, val exception: Exception?) : LoadState()
}

enum class BrowserErrorType {
    CONNECTION_ERROR,
    HTTP_ERROR,
    SSL_ERROR,
}
