/*
 * Rx subscription helpers that take the error handler first and pass both callbacks by name to
 * RxKotlin's subscribeBy, returning its disposable.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

fun <T : Any> Observable<T>.subscribeBy(onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
    rxSubscribeBy(onError = onError, onNext = onNext)

fun Completable.subscribeBy(onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    rxSubscribeBy(onError = onError, onComplete = onComplete)
