/*
 * Emits a running accumulation. On subscribe it sends the seed, then for each item it applies the
 * accumulator to the last result and sends and keeps the new one. With seed 0, a summing
 * accumulator and items 1, 2, 3, downstream sees 0, 1, 3, 6. The done flag lets only one terminal
 * event through; a later error goes to DeviceUtils.reportError.
 */
package unnamed;

public final class ScanObserver implements StreamObserver, Disposable {

    public final StreamObserver downstream;
    public final BinaryFunction accumulator;
    public boolean done;
    public Disposable upstream;
    public Object value;

    public ScanObserver(final StreamObserver actual, final BinaryFunction accumulator, final Object value) {
        this.downstream = actual;
        this.accumulator = accumulator;
        this.value = value;
    }

    @Override
    public final void onSubscribe(final Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            final StreamObserver observer = this.downstream;
            observer.onSubscribe(this);
            // The seed goes out only after downstream has been given this observer as its
            // Disposable.
            observer.onNext(this.value);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (this.done) return;
        this.done = true;

        this.downstream.onComplete();
    }

    @Override
    public final void onError(final Throwable t) {
        if (this.done) {
            DeviceUtils.reportError(t);
            return;
        }
        this.done = true;

        this.downstream.onError(t);
    }

    @Override
    public final void onNext(final Object t) {
        if (this.done) return;

        final Object value;
        final Object v = this.value;
        try {
            value = this.accumulator.apply(v, t);
            ObjectHelper.requireNonNull(value, "The accumulator returned a null value");
        } catch (final Throwable ex) {
            // An accumulator that throws or returns null ends the stream: upstream is cancelled
            // and the error is sent downstream, and done then blocks further items.
            AppUtils.rethrowFatal(ex);
            this.upstream.dispose();
            this.onError(ex);
            return;
        }

        this.value = value;

        this.downstream.onNext(value);
    }
}
