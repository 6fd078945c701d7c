/*
 * Drops the first remaining elements, which is one, and forwards every later element. Completion,
 * errors and disposal pass straight through to the other side.
 */
package unnamed;

public final class SkipFirstObserver implements StreamObserver, Disposable {

    public final StreamObserver downstream;
    public Disposable upstream;
    public long remaining;

    public SkipFirstObserver(StreamObserver streamObserver) {
        this.downstream = streamObserver;
        this.remaining = 1;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only an upstream accepted by validate is stored, and downstream then gets this object as
        // its disposable.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object obj) {
        // Example: with remaining 1, the first element sets it to 0 and is dropped, and every
        // later element is forwarded.
        long count = this.remaining;
        if (count != 0) {
            this.remaining = count - 1;
            return;
        }
        this.downstream.onNext(obj);
    }
}
