/*
 * Subscription handle that ties an observer to an EventSubject, using the inherited AtomicBoolean
 * as its disposed flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubjectDisposable extends AtomicBoolean implements DisposableResource {
    public final StreamObserver observer;
    public final EventSubject subject;

    public SubjectDisposable(StreamObserver observer, EventSubject subject) {
        this.observer = observer;
        this.subject = subject;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call, even across threads, remove this handle
        // from the subject.
        if (compareAndSet(false, true)) {
            this.subject.remove(this);
        }
    }
}
