/*
 * Updates the owner Counter's state: onInactive sets ObjectHelper.INACTIVE, while onActive first
 * sets the w46 holder to true through its r58 cast and then stores a new ActiveState(true).
 */
package unnamed;

public final class StateSetter extends ActivationCallback {
    public final w46 stateHolder;
    public final Counter owner;

    public StateSetter(w46 stateHolder, Counter owner) {
        this.stateHolder = stateHolder;
        this.owner = owner;
    }

    @Override
    public final void onInactive() {
        this.owner.state = ObjectHelper.INACTIVE;
    }

    @Override
    public final void onActive() {
        Boolean value = true;
        ((r58) stateHolder).setValue(value);
        ActiveState active = new ActiveState(true);
        this.owner.state = active;
    }
}
