/*
 * The global snapshot. Nested read-only and writable snapshots are created through
 * StateHolder3.takeSnapshot with the given observers wrapped in SnapshotLambda. close runs
 * closeLocked while holding StateHolder3.lock, and notifyInitialized advances global state. apply
 * always throws, and entering or leaving a nested scope is rejected.
 */
package unnamed;

public final class SnapshotGlobalState extends WritableSnapshot {
    public SnapshotGlobalState(long id, ActionType state, ValueTransform observer, ValueTransform otherObserver) {
        super(id, state, observer, otherObserver);
    }

    @Override
    public final WritableSnapshot takeNestedWritable(ValueTransform observer, ValueTransform otherObserver) {
        // Both observers are combined into one PairedLambda before the snapshot is taken. The
        // result is cast to WritableSnapshot.
        PairedLambda observers = new PairedLambda(observer, otherObserver, (byte) 15);
        return (WritableSnapshot) (SubscriptionState) StateHolder3.takeSnapshot(new SnapshotLambda(observers, (byte) 2));
    }

    @Override
    public final void close() {

        // closeLocked must run while holding the shared StateHolder3 lock.
        synchronized (StateHolder3.lock) {

            closeLocked();

        }

    }

    @Override
    public final void enterNested() {
        AdErrorMapper.fail();
        // throw null raises a NullPointerException, so this method can never return normally even
        // if fail returns.
        throw null;
    }

    @Override
    public final void leaveNested() {
        AdErrorMapper.fail();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        StateHolder3.advance();
    }

    @Override
    public final SubscriptionState takeNestedReadOnly(ValueTransform observer) {
        WrappedLambda wrapped = new WrappedLambda(observer, (byte) 6);
        return (ReadSnapshot) (SubscriptionState) StateHolder3.takeSnapshot(new SnapshotLambda(wrapped, (byte) 2));
    }

    @Override
    public final ApplyOutcome apply() {

        // Changes reach global state only by advancing the global snapshot, never through apply.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
