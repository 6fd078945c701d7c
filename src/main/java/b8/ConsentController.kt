package b8

import io.reactivex.CompletableEmitter

/**
 * What the privacy screens and the engine share: the handler of "delete my data" requests and the
 * consent state the ads read.
 */
class ConsentController(settings: ConsentSettings) {
    /** Called with the request to complete once the game has deleted the user's data. */
    var onDeleteUserData: ((CompletableEmitter) -> Unit)? = null

    val consentState = ConsentStateHolder(settings)
}
