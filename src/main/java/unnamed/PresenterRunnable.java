/*
 * Runnable that defers one call on a presenter, chosen by the opcode given at construction. Opcode
 * 0 calls r.c, 1 calls r.e, and any other value, including negative bytes, calls r.d. The
 * presenter and the opcode never change, so each run repeats the same call.
 */
package unnamed;

public final class PresenterRunnable implements Runnable {

    public final byte opcode;
    public final com.vungle.ads.internal.presenter.r presenter;

    public PresenterRunnable(com.vungle.ads.internal.presenter.r v, byte b) {
        this.opcode = b;
        this.presenter = v;
    }

    @Override
    public final void run() {
        byte b = this.opcode;
        com.vungle.ads.internal.presenter.r v = this.presenter;

        switch (b) {
            case 0: {
                com.vungle.ads.internal.presenter.r.c(v);
                return;
            }
            case 1: {
                com.vungle.ads.internal.presenter.r.e(v);
                return;
            }
            default: {
                com.vungle.ads.internal.presenter.r.d(v);
            }
        }
    }
}
