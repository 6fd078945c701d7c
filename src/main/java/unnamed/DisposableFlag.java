/*
 * Subscription handle whose atomic boolean is its disposed flag; dispose removes it from the
 * owning processor at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableFlag extends AtomicBoolean implements Disposable {
    public final SubscriptionObserver callback;
    public final PublishSubjectProcessor owner;

    public DisposableFlag(PublishSubjectProcessor owner, SubscriptionObserver callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any concurrent dispose calls reach
        // removeSubscription.
        if (this.compareAndSet(false, true)) {
            PublishSubjectProcessor owner = this.owner;
            owner.removeSubscription(this);
        }

    }
}
