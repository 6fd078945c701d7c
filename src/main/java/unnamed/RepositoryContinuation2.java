/*
 * Continuation frame for PurchaseConsumer.consumeProduct, also carrying value and key fields.
 * invokeSuspend stores the resumed result, marks the label, and calls consumeProduct again with
 * this frame.
 */
package unnamed;

public final class RepositoryContinuation2 extends ContinuationFrame {
    public Object value;
    public Object result;
    public int label;
    public String key;
    public final PurchaseConsumer owner;

    public RepositoryContinuation2(PurchaseConsumer purchaseConsumer, ContinuationFrame continuation) {
        super(continuation);
        this.owner = purchaseConsumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the frame as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.consumeProduct(null, this);
    }
}
