/*
 * Runnable that, when run, hands its stored target to one of four static Da methods, chosen by the
 * byte given at construction.
 */
package unnamed;

import com.ironsource.Da;

public final class ActionRunnable implements Runnable {
    public final byte actionType;
    public final Da target;

    public ActionRunnable(final Da target, final byte b) {
        super();
        this.actionType = b;
        this.target = target;
    }

    @Override
    public void run() {
        final Da da = this.target;
        final byte b = this.actionType;
        switch (b) {
            case 0: {
                Da.n(da);
                return;
            }
            case 1: {
                Da.e(da);
                return;
            }
            case 2: {
                Da.k(da);
                return;
            }
            // Any actionType other than 0, 1 or 2, negative values included, takes this branch and
            // calls Da.j.
            default: {
                Da.j(da);
                return;
            }
        }
    }
}
