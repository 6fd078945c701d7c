/*
 * Defers one of two static Ia operations on a stored instance: mode 0 calls Ia.c, and any other
 * mode calls Ia.e when run executes.
 */
package unnamed;

import com.ironsource.Ia;

public final class IaActionRunnable implements Runnable {
    public final byte mode;
    public final Ia target;

    public IaActionRunnable(Ia target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ia.c(target);
                return;
            default:
                Ia.e(target);
        }
    }
}
