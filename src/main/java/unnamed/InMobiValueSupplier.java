/*
 * Callback that returns a value obtained from its target through one of three static calls chosen
 * by type: d for 0, e for 1, a otherwise.
 */
package unnamed;

public final class InMobiValueSupplier implements ActionCallback {
    public final byte type;
    public final com.inmobi.media.n1 target;

    /**
     * Any byte other than 0 or 1 falls through to the default call.
     */
    public InMobiValueSupplier(com.inmobi.media.n1 target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        com.inmobi.media.n1 target = this.target;
        switch (type) {
            case 0:
                return com.inmobi.media.n1.d(target);

            case 1:
                return com.inmobi.media.n1.e(target);

            default:
                return com.inmobi.media.n1.a(target);
        }
    }
}
