/*
 * Adapts an upstream element stream in one of two modes chosen by constructor. Kind 0 delivers the
 * first element to a SingleValueObserver as a success and disposes upstream, and a stream that
 * ends with no element yields NoSuchElementException. Kind 1 forwards at most remaining elements
 * (1 by default) to a StreamObserver and then completes, disposing upstream. In both modes done
 * guards against a second terminal signal: later errors go to DeviceUtils.reportError instead of
 * downstream.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ElementObserver implements StreamObserver, Disposable {

    public final Object downstream;
    public Disposable upstream;
    /**
     * Kind 0 starts at 0 and kind 1 at 1. Kind 1 counts it down once per element.
     */
    public long remaining;
    public boolean done;
    public final byte kind;

    public ElementObserver(SingleValueObserver downstream) {
        this.kind = 0;
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {

        switch (kind) {
            case 0: {
                // Only an upstream that validate accepts is stored and announced downstream, with
                // this object as the downstream's disposable.
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((SingleValueObserver) downstream).onSubscribe(this);
                }
                break;
            }
            default: {
                StreamObserver observer = (StreamObserver) this.downstream;

                if (DisposableHelper.validate(upstream, d)) {
                    this.upstream = d;

                    // When remaining is already zero, upstream is dropped at once and downstream
                    // gets an empty disposable followed directly by completion, without seeing any
                    // element.
                    if (remaining == 0L) {
                        done = true;
                        d.dispose();
                        observer.onSubscribe(EmptyDisposable.INSTANCE);
                        observer.onComplete();
                    } else {
                        observer.onSubscribe(this);
                    }
                }
            }
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                Disposable disp = upstream;
                disp.dispose();
                break;
            }
            default: {
                Disposable disp = upstream;
                disp.dispose();
            }
        }
    }

    @Override
    public final void onComplete() {

        switch (kind) {
            case 0: {
                // Completion before any element in kind 0 is an error, since a single value was
                // expected.
                if (!done) {
                    this.done = true;
                    ((SingleValueObserver) downstream).onError(new NoSuchElementException());
                }
                break;
            }
            default: {
                if (!done) {
                    done = true;
                    upstream.dispose();
                    ((StreamObserver) downstream).onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {

        switch (kind) {
            case 0: {
                // After a terminal signal, errors are not passed downstream again but go to
                // DeviceUtils.reportError.
                if (this.done) {
                    DeviceUtils.reportError(throwable);
                } else {
                    this.done = true;
                    ((SingleValueObserver) this.downstream).onError(throwable);
                }
                break;
            }
            default: {
                if (done) {
                    DeviceUtils.reportError(throwable);
                } else {
                    done = true;
                    upstream.dispose();
                    ((StreamObserver) downstream).onError(throwable);
                }
            }
        }
    }

    @Override
    public final void onNext(Object element) {

        switch (kind) {
            case 0: {
                if (!this.done) {
                    long cnt = this.remaining;

                    // With remaining at its default of zero, the first element ends the stream:
                    // upstream is disposed before onSuccess, so no further elements arrive.
                    if (cnt == 0L) {
                        done = true;
                        upstream.dispose();
                        ((SingleValueObserver) this.downstream).onSuccess(element);
                    } else {
                        this.remaining = cnt + 1L;
                    }
                }
                break;
            }
            default: {
                if (!done) {
                    long oldCount = remaining;
                    // The count is decremented before the check. Example: with remaining 1, the
                    // first element sees oldCount 1 and nValue 0, so it is forwarded and then
                    // onComplete runs, and later elements are ignored because done is set.
                    long nValue = remaining = oldCount - 1L;

                    if (oldCount > 0L) {
                        boolean shouldComplete = (nValue == 0L);
                        ((StreamObserver) downstream).onNext(element);

                        if (shouldComplete) {
                            this.onComplete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 1 constructor, which allows one element through before completing.
     */
    public ElementObserver(StreamObserver downstream) {
        this.kind = 1;
        this.downstream = downstream;
        this.remaining = 1L;
    }
}
