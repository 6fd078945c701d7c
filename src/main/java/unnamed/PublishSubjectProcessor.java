/*
 * Shares one subscription to a ModuleState completable among many observers. Observers are kept in
 * an array that is replaced by compare-and-set, never edited in place. The first observer to
 * register connects to the source. The source's completion or error is relayed to each observer
 * whose flag is not set. After termination the array becomes the TERMINATED sentinel, and later
 * subscribers receive the stored outcome at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubjectProcessor extends AbstractCompletableSource implements CompletionObserver {
    /**
     * EMPTY and TERMINATED are distinct zero-length arrays that only identity tells apart, so they
     * must be compared with ==, never by length.
     */
    public static final DisposableFlag[] EMPTY = new DisposableFlag[0];
    public static final DisposableFlag[] TERMINATED = new DisposableFlag[0];
    public final ModuleState source;
    /**
     * Written before the TERMINATED swap in onError, so a subscriber that sees TERMINATED with a
     * null error treats the source as completed.
     */
    public Throwable error;
    public final AtomicReference subscribers;
    public final AtomicBoolean connected;

    public PublishSubjectProcessor(ModuleState source) {
        this.source = source;
        this.subscribers = new AtomicReference<>(EMPTY);
        this.connected = new AtomicBoolean();
    }

    @Override // unnamed.CompletionObserver
    public final void onSubscribe(Disposable d) {
    }

    @Override // unnamed.AbstractCompletableSource
    public final void doSubscribe(CompletionObserver s) {
        DisposableFlag p = new DisposableFlag(this, s);
        // The observer gets its handle before it is added, so it can set the flag while
        // registration is still in progress.
        s.onSubscribe(p);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            DisposableFlag[] current = (DisposableFlag[]) atomicReference.get();
            if (current == TERMINATED) {
                Throwable e = this.error;
                if (e != null) {
                    s.onError(e);
                    return;
                } else {
                    s.onComplete();
                    return;
                }
            }
            // Builds a copy one slot longer with the new handle appended.
            int length = current.length;
            DisposableFlag[] next = new DisposableFlag[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = p;
            // Retries the compare-and-set while the array is unchanged. If another thread swapped
            // the array, the outer loop rereads it and rebuilds the copy.
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    // If the handle's flag was set before it landed in the array, it is taken back
                    // out here.
                    if (p.get()) {
                        removeSubscription(p);
                    }
                    // Only the first registration triggers the single source subscription; later
                    // observers just join the array.
                    if (this.connected.compareAndSet(false, true)) {
                        this.source.subscribe(this);
                    }
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    public final void removeSubscription(DisposableFlag flag) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            DisposableFlag[] current = (DisposableFlag[]) atomicReference.get();
            int length = current.length;
            // Returns at once on an empty or TERMINATED array, because both have length zero.
            if (length == 0) {
                return;
            }
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (current[i] == flag) {
                    break;
                }
                i++;
            }
            // A handle that is not in the array, for example one already removed, is ignored.
            if (i < 0) {
                return;
            }
            DisposableFlag[] next;
            // Removing the last observer reuses EMPTY; otherwise the array is rebuilt without
            // index i. Example: removing index 1 of 3 copies element 0, then copies element 2 into
            // slot 1.
            if (length == 1) {
                next = EMPTY;
            } else {
                next = new DisposableFlag[length - 1];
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

    @Override // unnamed.CompletionObserver
    public final void onComplete() {
        // getAndSet takes the current observers and installs TERMINATED in one step, so later
        // subscribers and repeated terminal calls see the sentinel.
        for (DisposableFlag flag : (DisposableFlag[]) this.subscribers.getAndSet(TERMINATED)) {
            if (!flag.get()) {
                flag.callback.onComplete();
            }
        }
    }

    @Override // unnamed.CompletionObserver
    public final void onError(Throwable e) {
        this.error = e;
        DisposableFlag[] terminate = (DisposableFlag[]) this.subscribers.getAndSet(TERMINATED);
        for (DisposableFlag flag : terminate) {
            if (!flag.get()) {
                flag.callback.onError(e);
            }
        }
    }
}
