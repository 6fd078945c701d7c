/*
 * Property reference without a bound receiver. computeReflected returns the object itself, and
 * getDelegate and getGetter are forwarded to getReflected() cast back to this class.
 */
package unnamed;

public final class NoReceiverMutableProperty extends m46 implements s05, t05 {
    public NoReceiverMutableProperty(String name, int flags, String signature, Class owner) {
        // Hands the superclass the no-receiver marker, with owner placed before name and
        // signature, the reverse of this constructor's order.
        super(ih1.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final c05 computeReflected() {
        ac7.a.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((NoReceiverMutableProperty) getReflected()).getDelegate(receiver);
    }

    @Override
    public final r05 getGetter() {
        ((NoReceiverMutableProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object get(Object receiver) {
        getGetter();
        throw null;
    }

    @Override
    public final Object invoke(Object receiver) {
        getGetter();
        throw null;
    }
}
