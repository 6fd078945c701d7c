package unnamed

import io.reactivex.plugins.RxJavaPlugins

object RxCallbacks {
    /** Hands an error nobody handles to RxJava's global error handler. */
    val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(it) }
}
