/*
 * A two-argument function whose behaviour, chosen by kind, wraps a delegate. Kind 0 computes a
 * retry delay, and the other kinds run the delegate as a composable block.
 */
package unnamed;

import java.util.List;

public final class RetryDelayFunction implements BinaryInvoker {
    public final byte kind;
    public final BinaryInvoker delegate;

    /**
     * Selects kind 2, the default branch; the int argument is not read.
     */
    public RetryDelayFunction(BinaryInvoker binaryInvoker, int i) {
        this.kind = (byte) 2;
        this.delegate = binaryInvoker;
    }

    public RetryDelayFunction(BinaryInvoker binaryInvoker, byte kind) {
        this.kind = kind;
        this.delegate = binaryInvoker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        BinaryInvoker binaryInvoker = this.delegate;
        switch (b) {
            case 0: {
                RetryContext retryContext = (RetryContext) obj;
                Integer num = (Integer) obj2;
                HttpMessage httpMessage = retryContext.response;
                Long retryAfter = null;
                // A missing response, missing headers, a missing header or a non-numeric value all
                // leave retryAfter null, which counts as 0 below.
                Headers headers = httpMessage != null ? httpMessage.headers() : null;
                if (headers != null) {
                    List list = RetryHeaders.names;
                    String str = headers.get("Retry-After");
                    if (str != null) {
                        Long seconds = StringUtils2.parseLong(str);
                        if (seconds != null) {
                            retryAfter = Long.valueOf(seconds.longValue() * 1000L);
                        } else {
                            retryAfter = null;
                        }
                    }
                }
                // The delay is the larger of the delegate's value and the Retry-After seconds
                // converted to milliseconds. A delegate value of 2000 with header 5 gives 5000;
                // with header 1 it gives 2000.
                return Long.valueOf(Math.max(((Number) binaryInvoker.invoke(retryContext, num)).longValue(), retryAfter != null ? retryAfter.longValue() : 0L));
            }
            case 1: {
                Composer2 composer2 = (Composer2) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits are exactly 2. Flags of 2 give
                // changed false and bit 0; flags of 3 give changed true and bit 1.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) composer2;
                if (composer.shouldRun(i, changed)) {
                    Preconditions2.runBlock(binaryInvoker, composer, 0);
                } else {
                    composer.skip();
                }
                return unit;
            }
            default: {
                Composer2 composer2 = (Composer2) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed and then ignored; the block always receives
                // ChangedFlags.update(1).
                Preconditions2.runBlock(binaryInvoker, composer2, ChangedFlags.update(1));
                return unit;
            }
        }
    }
}
