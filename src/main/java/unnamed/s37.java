/*
 * Multicast subject that passes each value, completion or error to every current subscriber. The
 * subscriber list lives in b as an array that is replaced by compare-and-set on each change, so
 * emitting iterates a snapshot without locks. Two distinct empty arrays act as markers: e means no
 * subscribers and d means terminated, and only identity tells them apart. A subscriber that
 * arrives after termination is sent the stored error c at once, or completion if c is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class s37 extends m22 {
    public static final SubjectDisposable[] d = new SubjectDisposable[0];
    public static final SubjectDisposable[] e = new SubjectDisposable[0];
    public Throwable c;
    public final AtomicReference b = new AtomicReference(e);

    @Override
    public final void a(jy2 disposable) {
        // Once terminated, an incoming upstream disposable is disposed; otherwise it is left
        // alone.
        if (this.b.get() == d) {
            disposable.dispose();
        }
    }

    @Override
    public final void j(EventObserver observer) {
        SubjectDisposable subscriber = new SubjectDisposable(observer, this);
        // onSubscribe runs before the subscriber is added, so the subscriber may dispose itself
        // before any value arrives.
        observer.onSubscribe(subscriber);
        while (true) {
            AtomicReference atomicReference = this.b;
            SubjectDisposable[] current = (SubjectDisposable[]) atomicReference.get();
            if (current == d) {
                Throwable th = this.c;
                if (th != null) {
                    observer.onError(th);
                    return;
                }
                observer.onComplete();
                return;
            }
            int length = current.length;
            // Copy-on-write append: [A, B] becomes a new [A, B, S], so a snapshot being iterated
            // elsewhere is not changed.
            SubjectDisposable[] next = new SubjectDisposable[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = subscriber;
            // A failed compare-and-set is retried only while b still holds the same array; if b
            // has changed, the outer loop rebuilds from the new array.
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    // A subscriber disposed while it was being added is removed again at once.
                    if (subscriber.get()) {
                        k(subscriber);
                        return;
                    }
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    public final void k(SubjectDisposable subscriber) {
        SubjectDisposable[] next;
        int i;
        while (true) {
            AtomicReference atomicReference = this.b;
            SubjectDisposable[] current = (SubjectDisposable[]) atomicReference.get();
            if (current == d) {
                return;
            }
            SubjectDisposable[] empty = e;
            // Removing from the empty marker or from the terminated marker does nothing.
            if (current == empty) {
                return;
            }
            int length = current.length;
            i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else {
                    if (current[i] == subscriber) {
                        break;
                    }
                    i++;
                }
            }
            // A subscriber not found by identity, for example one already removed, leaves b
            // unchanged.
            if (i < 0) {
                return;
            }
            // Removing the last subscriber restores the shared empty marker e. Otherwise, removing
            // index 1 from [A, B, C] copies A and then C into a new array of length 2.
            if (length == 1) {
                next = empty;
            } else {
                next = new SubjectDisposable[length - 1];
                System.arraycopy(current, 0, next, 0, i);
                System.arraycopy(current, i + 1, next, i, (length - i) - 1);
            }
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = this.b;
        SubjectDisposable[] current = (SubjectDisposable[]) atomicReference.get();
        SubjectDisposable[] terminated = d;
        if (current == terminated) {
            return;
        }
        // getAndSet swaps in the terminated marker atomically, so only one caller receives the
        // live list and notifies it; disposed subscribers are skipped.
        for (SubjectDisposable subscriber : (SubjectDisposable[]) atomicReference.getAndSet(terminated)) {
            if (!subscriber.get()) {
                subscriber.observer.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        he5.C(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference atomicReference = this.b;
        SubjectDisposable[] current = (SubjectDisposable[]) atomicReference.get();
        SubjectDisposable[] terminated = d;
        if (current == terminated) {
            // An error after termination cannot reach any subscriber and is passed to
            // DeviceUtils.reportError.
            DeviceUtils.reportError(th);
            return;
        }
        // c is written before the swap, so subscribers arriving after termination can replay it.
        this.c = th;
        for (SubjectDisposable subscriber : (SubjectDisposable[]) atomicReference.getAndSet(terminated)) {
            // A disposed subscriber's error goes to DeviceUtils.reportError rather than being
            // dropped.
            if (subscriber.get()) {
                DeviceUtils.reportError(th);
            } else {
                subscriber.observer.onError(th);
            }
        }
    }

    @Override
    public final void u(Object obj) {
        he5.C(obj, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Emits to the array held at this moment; both e and, after termination, d are empty, so
        // in those states nothing is sent.
        for (SubjectDisposable subscriber : (SubjectDisposable[]) this.b.get()) {
            if (!subscriber.get()) {
                subscriber.observer.onNext(obj);
            }
        }
    }
}
