/*
 * Binds a LiveData observer to a lifecycle owner. It registers itself with the owner's lifecycle
 * and counts as active while the owner is at least STARTED. Once the owner is destroyed, it
 * removes its observer from the LiveData.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final LiveData liveData;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleBoundObserver(LiveData liveData, LifecycleOwner lifecycleOwner, Observer observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onAttached() {
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * True only for the same owner instance this wrapper was built with.
     */
    @Override
    public final boolean onEvent(LifecycleOwner lifecycleOwner) {
        return this.lifecycleOwner == lifecycleOwner;
    }

    @Override
    public final boolean shouldRetain() {
        return this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Event event) {
        LifecycleOwner owner = this.lifecycleOwner;
        LifecycleState currentState = owner.getLifecycle().getCurrentState();
        if (currentState == LifecycleState.DESTROYED) {
            this.liveData.removeObserver(this.observer);
            return;
        }
        LifecycleState previousState = null;
        // Re-reads the state after each activeStateChanged call, since that call can move the
        // lifecycle again. The loop ends once two reads agree.
        while (previousState != currentState) {
            activeStateChanged(shouldRetain());
            LifecycleState nextState = owner.getLifecycle().getCurrentState();
            previousState = currentState;
            currentState = nextState;
        }
    }
}
