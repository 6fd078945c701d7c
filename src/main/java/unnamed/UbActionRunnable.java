/*
 * Runs one of six static ub operations on the same target, action and data, picked by the byte
 * kind given last to the constructor.
 */
package unnamed;

public final class UbActionRunnable implements Runnable {
    public final byte kind;
    public final com.inmobi.media.ub target;
    public final String action;
    public final String data;

    public UbActionRunnable(com.inmobi.media.ub target, String action, String data, byte kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.data = data;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String action = this.action;
        String data = this.data;
        com.inmobi.media.ub target = this.target;
        // The mapping is not alphabetical: 0 calls a, 1 calls c, 2 calls b, 3 calls d and 4 calls
        // e. Any other kind, including negative values, calls f.
        switch (kind) {
            case 0:
                com.inmobi.media.ub.a(target, action, data);
                return;
            case 1:
                com.inmobi.media.ub.c(target, action, data);
                return;
            case 2:
                com.inmobi.media.ub.b(target, action, data);
                return;
            case 3:
                com.inmobi.media.ub.d(target, action, data);
                return;
            case 4:
                com.inmobi.media.ub.e(target, action, data);
                return;
            default:
                com.inmobi.media.ub.f(target, action, data);
                return;
        }
    }
}
