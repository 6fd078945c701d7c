/*
 * Runnable that handles the completion of a transition. When run, it logs a verbose
 * "FragmentManager" message if w.K(2) returns true, then passes the stored effect to operation.c.
 * Both branches of the variant switch do the same work, so the variant byte does not change what
 * run does.
 */
package unnamed;

import android.util.Log;
import androidx.fragment.app.b0;
import androidx.fragment.app.g;
import androidx.fragment.app.w;

public final class TransitionCompleteRunnable implements Runnable {
    public final byte variant;
    public final g effect;
    public final b0 operation;

    public TransitionCompleteRunnable(b0 operation, g effect, byte variant) {
        this.variant = variant;
        this.operation = operation;
        this.effect = effect;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                if (w.K(2)) {
                    Log.v("FragmentManager", "Transition for operation " + this.operation + " has completed");
                }
                this.operation.c(this.effect);
                return;
            default:
                if (w.K(2)) {
                    Log.v("FragmentManager", "Transition for operation " + this.operation + " has completed");
                }
                this.operation.c(this.effect);
                return;
        }
    }
}
