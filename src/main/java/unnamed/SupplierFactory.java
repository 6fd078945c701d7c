/*
 * Supplies a value on each invoke, chosen by the kind byte: kind 0 makes a new Color2 holding
 * Color2.DEFAULT_VALUE, and any other kind returns null. The two shared instances cover both
 * kinds.
 */
package unnamed;

public final class SupplierFactory implements Action {
    public final byte kind;
    public static final SupplierFactory longFactory = new SupplierFactory((byte) 0);
    public static final SupplierFactory nullFactory = new SupplierFactory((byte) 1);

    public SupplierFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    long value = Color2.DEFAULT_VALUE;
                    return new Color2(value);
                }
            default:
                return null;
        }
    }
}
