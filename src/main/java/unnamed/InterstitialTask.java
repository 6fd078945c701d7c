/*
 * Runnable that acts on its target by mode: mode 0 calls target.h(), and every other mode calls
 * the static t3.d with the target.
 */
package unnamed;

public final class InterstitialTask implements Runnable {
    public final byte mode;
    public final com.applovin.impl.t3 target;

    public InterstitialTask(final com.applovin.impl.t3 target, final byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any value other than 0 reaches the default branch.
        switch (this.mode) {
            default: {
                com.applovin.impl.t3.d(this.target);
                return;
            }
            case 0: {
                this.target.h();
                return;
            }
        }
    }
}
