/*
 * Wraps one ib target and an operation code in a Runnable, so that a chosen static ib method can
 * run later on whichever thread or executor receives the task.
 */
package unnamed;

import com.inmobi.media.ib;

public final class IbTask implements Runnable {
    public final byte operation;
    public final ib target;

    public IbTask(ib target, byte operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 select a, c and b; any other byte falls through to e.
        switch (this.operation) {
            case (byte) 0:
                ib.a(this.target);
                return;
            case (byte) 1:
                ib.c(this.target);
                return;
            case (byte) 2:
                ib.b(this.target);
                return;
            default:
                ib.e(this.target);
                return;
        }
    }
}
