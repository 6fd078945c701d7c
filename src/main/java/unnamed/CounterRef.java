/*
 * Holds one mutable counter and steps it by one in either direction. Kind 0 targets the `A` field
 * of an l14, and any other kind targets a CounterHolder's `count`.
 */
package unnamed;

public final class CounterRef {
    public final byte kind;
    public final Object target;

    /**
     * The target must match the cast that its kind selects. A mismatch is only found on the first
     * increment or decrement, as a ClassCastException.
     */
    public CounterRef(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (kind) {
            case 0:
                ((l14) target).A--;
                return;
            default:
                ((CounterHolder) target).count--;
                return;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((l14) target).A++;
                return;
            default:
                ((CounterHolder) target).count++;
                return;
        }
    }
}
