/*
 * Keeps bit flags in an AtomicFlags value. hasFlag is true if any of the given bits is set.
 * addFlag ORs the bits in with a compare-and-set retry loop and returns early if any of them is
 * already set.
 */
package unnamed;

public abstract class AtomicFlagHolder implements ValueProvider {
    public final AtomicFlags flags = new AtomicFlags(0);

    public final boolean hasFlag(int i) {
        return (this.flags.get() & i) != 0;
    }

    public final void addFlag(int i) {
        AtomicFlags counter;
        int current;
        do {
            counter = this.flags;
            current = counter.get();
            if ((current & i) != 0) {
                return;
            }
        } while (!counter.compareAndSet(current, current | i));
    }
}
