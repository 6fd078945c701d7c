/*
 * Observes the inner source a ConcatSource is running now. Items go straight downstream, while
 * completion or a recorded error clears parent.active and calls drain so the parent can go on. The
 * class is itself the AtomicReference slot for its upstream disposer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcatInnerObserver extends AtomicReference implements StreamObserver {
    public final StreamObserver downstream;
    public final ConcatSource parent;

    public ConcatInnerObserver(StreamObserver streamObserver, ConcatSource concatSource) {
        this.downstream = streamObserver;
        this.parent = concatSource;
    }

    @Override
    public final void onSubscribe(Disposer disposer) {
        DisposableRefs.set(this, disposer);
    }

    @Override
    public final void onComplete() {
        ConcatSource concatSource = this.parent;
        concatSource.active = false;
        concatSource.drain();
    }

    @Override
    public final void onError(Throwable th) {
        ConcatSource concatSource = this.parent;
        ErrorCollector errorCollector = concatSource.errors;
        errorCollector.getClass();
        // If tryAdd refuses the error, it goes to the global reporter and the parent is left
        // untouched.
        if (!ErrorCollectors.tryAdd(errorCollector, th)) {
            DeviceUtils.reportError(th);
            return;
        }
        concatSource.upstream.dispose();
        concatSource.active = false;
        concatSource.drain();
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }
}
