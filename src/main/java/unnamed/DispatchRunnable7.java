/*
 * When run, performs one static i6 operation on a fixed target, chosen by the action code given at
 * construction.
 */
package unnamed;

import com.ironsource.i6;

public final class DispatchRunnable7 implements Runnable {
    public final byte action;
    public final i6 target;

    public DispatchRunnable7(i6 target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        byte action = this.action;
        i6 target = this.target;
        switch (action) {
            case 0:
                i6.M(target);
                return;
            case 1:
                i6.T(target);
                return;
            case 2:
                i6.Q(target);
                return;
            case 3:
                i6.R(target);
                return;
            case 4:
                i6.L(target);
                return;
            // Codes 0 to 4 each select their own call. Every other byte value, negatives included,
            // ends up here.
            default:
                i6.V(target);
                return;
        }
    }
}
