/*
 * Suspension frame for PurchaseSender.sendPurchases: on resume it stores the result, sets the sign
 * bit of label, and calls sendPurchases again with a null first argument and this frame.
 */
package unnamed;

import java.util.List;

public final class ListSuspendContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public List items;
    public final PurchaseSender source;

    public ListSuspendContinuation(PurchaseSender purchaseSender, ContinuationFrame completion) {
        super(completion);
        this.source = purchaseSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.source.sendPurchases(null, this);
    }
}
