/*
 * Ties an observer to an owner of type mb5 and tracks whether the link is active. Subclasses may
 * override onAttached, onEvent and shouldRetain, which by default do nothing, return false and
 * return true. Each real change in setActive adds 1 to or subtracts 1 from the owner's field c. A
 * loop then calls the owner's g or h whenever c moves between zero and a positive value.
 */
package unnamed;

public abstract class SubscriptionLink {
    public final mb5 owner;
    public final ValueObserver observer;
    /**
     * Starts at -1.
     */
    public int slot;
    public boolean active;

    public SubscriptionLink(mb5 owner, ValueObserver observer) {
        this.owner = owner;
        this.slot = -1;
        this.observer = observer;
    }

    public void onAttached() {
    }

    public boolean onEvent(LifecycleHolder holder) {
        return false;
    }

    public boolean shouldRetain() {
        return true;
    }

    public final void setActive(boolean z) {
        if (z != this.active) {
            this.active = z;
            mb5 target = this.owner;
            int i = target.c;
            target.c = i + (z ? 1 : -1);
            // The owner's d flag stops re-entry. A setActive made from inside g or h only changes
            // c and leaves the outer loop to notice the new value.
            if (!target.d) {
                target.d = true;
                // Re-check until the active count stops changing during the callbacks
                while (true) {
                    try {
                        int i2 = target.c;
                        if (i != i2) {
                            // For example, c going from 0 to 1 calls g, from 1 to 0 calls h, and
                            // from 1 to 2 calls neither. i then catches up to the value just seen,
                            // and the loop repeats until c stops changing.
                            boolean z3 = i > 0 && i2 == 0;
                            boolean z2 = i == 0 && i2 > 0;
                            if (z2) {
                                target.g();
                            } else if (z3) {
                                target.h();
                            }
                            i = i2;
                        } else {
                            target.d = false;
                            break;
                        }
                    } catch (Throwable th) {
                        // Clears d before rethrowing, so a callback that throws does not stop
                        // later calls from entering the loop.
                        target.d = false;
                        throw th;
                    }
                }
            }
            // Only activation passes this link to the owner's c method; deactivation does not.
            if (this.active) {
                target.c(this);
            }
        }
    }
}
