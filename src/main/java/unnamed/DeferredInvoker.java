/*
 * Bundles an owner, an action and a payload so one callback object can later run one of two static
 * DeferredHandler routines, chosen by mode.
 */
package unnamed;

public final class DeferredInvoker implements ActionCallback {
    public final byte mode;
    public final DeferredHandler owner;
    public final DeferredAction action;
    public final Object payload;

    public DeferredInvoker(DeferredHandler owner, DeferredAction action, Object payload, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            // Mode 0 runs runAction; every other byte value, negatives included, goes to
            // runFallback.
            case 0:
                return DeferredHandler.runAction(this.owner, this.action, this.payload);
            default:
                return DeferredHandler.runFallback(this.owner, this.action, this.payload);
        }
    }
}
