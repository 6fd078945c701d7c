/*
 * Implements AtomicHelper's atomic field operations through five AtomicReferenceFieldUpdaters
 * supplied by the caller: two for WaiterNode fields and three for FutureState fields. The three
 * compare-and-set methods share one pattern. Each tries compareAndSet, and on failure re-reads the
 * field, retrying while it still equals the expected value and returning false once it differs.
 * The two setters use lazySet, an ordered store that other threads may see only after some delay.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} backed by {@link AtomicReferenceFieldUpdater}s.
 */
public final class AtomicUpdaterHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> waiterUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, WaiterNode> tailUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, ChildNode> childUpdater;
    public final AtomicReferenceFieldUpdater<FutureState, Object> stateUpdater;

    /**
     * Parameters come in a different order from the fields (waiter before next), so callers must
     * follow the parameter list, not the field declarations.
     */
    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater<WaiterNode, Thread> waiterUpdater,
                               AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater,
                               AtomicReferenceFieldUpdater<FutureState, WaiterNode> tailUpdater,
                               AtomicReferenceFieldUpdater<FutureState, ChildNode> childUpdater,
                               AtomicReferenceFieldUpdater<FutureState, Object> stateUpdater) {
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.tailUpdater = tailUpdater;
        this.childUpdater = childUpdater;
        this.stateUpdater = stateUpdater;
    }


    @Override
    public final boolean compareAndSetTail(FutureState obj, WaiterNode oldValue, WaiterNode newValue) {
        // Returns true on a successful swap, and false only after a re-read shows the tail holds
        // some other reference.
        while (true) {
            if (this.tailUpdater.compareAndSet(obj, oldValue, newValue)) {
                return true;
            }
            // If the field equals oldValue again, the loop makes another attempt instead of
            // reporting failure.
            if (this.tailUpdater.get(obj) != oldValue) {

                return false;
            }
        }
    }

    @Override
    public final boolean compareAndSetState(FutureState obj, Object oldValue, Object newValue) {
        while (true) {
            if (this.stateUpdater.compareAndSet(obj, oldValue, newValue)) {
                return true;
            }
            if (this.stateUpdater.get(obj) != oldValue) {
                return false;
            }
        }
    }

    @Override
    public final void setThread(WaiterNode waitNode, Thread value) {
        this.waiterUpdater.lazySet(waitNode, value);
    }

    @Override
    public final void setNext(WaiterNode waitNode, WaiterNode value) {
        this.nextUpdater.lazySet(waitNode, value);
    }

    @Override
    public final boolean compareAndSetChild(FutureState obj, ChildNode oldValue, ChildNode newValue) {
        while (true) {
            if (this.childUpdater.compareAndSet(obj, oldValue, newValue)) {
                return true;
            }
            if (this.childUpdater.get(obj) != oldValue) {

                return false;
            }
        }
    }
}
