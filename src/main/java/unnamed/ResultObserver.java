/*
 * Callback contract for a source with one outcome: a subscription handle, then completion, an
 * error or a success value.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultObserver {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable error);

    void onSuccess(Object value);
}
