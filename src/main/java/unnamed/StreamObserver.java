/*
 * Callback set for receiving a stream: the subscription handle, each event, an error and
 * completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface StreamObserver {
    void onSubscribe(Disposable disposable);
    void onNext(Object event);
    void onError(Throwable throwable);
    void onComplete();
}
