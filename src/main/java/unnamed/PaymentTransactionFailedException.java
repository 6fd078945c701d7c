/*
 * Tracked event for a failed payment. The productId constructor fixes the event name and adds the
 * product ID as a parameter.
 */
package unnamed;

public final class PaymentTransactionFailedException extends TrackedEvent {
    public PaymentTransactionFailedException(String productId, ErrorCode errorCode) {
        super("ESPaymentTransactionFailed", errorCode);
        // Throws on a null productId before anything is stored in params.
        productId.getClass();
        this.params.put("productId", productId);
    }

    public PaymentTransactionFailedException(String name, int value) {
        super(name, value);
    }

    // The trailing int is accepted but ignored
    public PaymentTransactionFailedException(String name, ErrorCode errorCode, int flags) {
        super(name, errorCode);
    }
}
