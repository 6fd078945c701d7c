/*
 * Runs one of four static j0 operations on a stored target, picked by the byte variant given at
 * construction. Both fields are final, so each instance always makes the same call.
 */
package unnamed;

import com.applovin.impl.j0;

public final class AdTaskRunnable implements Runnable {
    public final byte variant;
    public final j0 target;

    public AdTaskRunnable(j0 target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        byte variant = this.variant;
        j0 target = this.target;
        // Values 0, 1 and 2 pick l, j and m. Any other byte, including negatives, falls through to
        // k.
        switch (variant) {
            case 0:
                j0.l(target);
                return;
            case 1:
                j0.j(target);
                return;
            case 2:
                j0.m(target);
                return;
            default:
                j0.k(target);
                return;
        }
    }
}
