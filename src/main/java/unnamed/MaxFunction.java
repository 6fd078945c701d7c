/*
 * Callable reference to a two-argument max on ints, exposed as a BinaryInvoker through a single
 * shared instance.
 */
package unnamed;

public final class MaxFunction
extends FunctionReference
implements BinaryInvoker {
    public static final MaxFunction MAX = new MaxFunction(2, BillingAction.class, "max", "max(II)I", 1);

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are cast to Number and truncated by intValue, so invoke(2.9, 2L) returns
        // 2.
        Number number = (Number)object;
        int first = number.intValue();
        int second = ((Number)object2).intValue();
        return Math.max(first, second);
    }
}
