/*
 * Snapshot that allows reads but throws on any modification, kept alive by a reference count that
 * starts at 1. Nested snapshots share its id and action type, merge their handler with its own,
 * and receive it as an argument. dispose acts only once: it drops this snapshot's own reference,
 * then releases under the global lock.
 */
package unnamed;

public final class ReadOnlySnapshot
        extends SubscriptionState
{
    public int refCount;

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void notifyInitialized() {
    }

    @Override
    public final void retain() {
        ++this.refCount;
    }

    @Override
    public final void release() {
        // Example: the count starts at 1, one retain makes it 2, and two releases bring it to 0
        // and close the snapshot.
        --this.refCount;
        if (this.refCount == 0) {
            this.close();
        }
    }

    @Override
    public final SubscriptionState createNested(final ValueTransform handler) {
        StateHolder3.checkOpen(this);
        return new NestedSnapshot(this.id, this.actionType, StateHolder3.mergeHandlers(handler, this.stateChangeHandler, true), this);
    }

    @Override
    public final void dispose() {
        // The disposed flag keeps a second dispose from dropping the count again.
        if (!super.disposed) {
            this.release();
            super.disposed = true;
            Object obj = StateHolder3.lock;
            synchronized (obj) {
                this.releaseLocked();
            }
        }
    }

    @Override
    public final void onModified(final ValueProvider value) {
        StateMarker marker = StateHolder3.marker;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final ValueTransform getStateChangeHandler() {
        return this.stateChangeHandler;
    }

    @Override
    public final ValueTransform getModifyHandler() {
        return null;
    }

    public final ValueTransform stateChangeHandler;

    public ReadOnlySnapshot(final long n, final ActionType actionType, final ValueTransform handler) {
        super(n, actionType);
        this.stateChangeHandler = handler;
        this.refCount = 1;
    }

}
