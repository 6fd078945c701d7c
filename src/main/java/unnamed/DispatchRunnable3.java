package unnamed;

/**
 * Runnable that passes the captured {@code n1} to one of its two static callbacks,
 * selected by {@code mode}.
 */
public final class DispatchRunnable3 implements Runnable {

    public final com.inmobi.media.n1 target;
    public final byte mode;

    public DispatchRunnable3(com.inmobi.media.n1 captured, byte mode) {
        this.mode = mode;
        this.target = captured;
    }

    @Override
    public final void run() {
        // Mode 0 calls n1.c with the target; every other mode value calls n1.b.
        switch (mode) {
            case 0:
                com.inmobi.media.n1.c(target);
                break;
            default:
                com.inmobi.media.n1.b(target);
                break;
        }
    }
}
