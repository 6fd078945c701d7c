/*
 * Single that always yields the same value, either synchronously through call() or by
 * subscription.
 */
package unnamed;

public final class ConstantSingle extends Single implements ResultCallable {
    public final Object value;

    public ConstantSingle(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override // unnamed.Single
    public final void subscribeActual(StreamObserver streamObserver) {
        // The observer receives the ScalarDisposable through onNext before run() is invoked on it.
        ScalarDisposable scalarDisposable = new ScalarDisposable(streamObserver, this.value);
        streamObserver.onNext(scalarDisposable);
        scalarDisposable.run();
    }
}
