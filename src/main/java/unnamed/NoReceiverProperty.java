/*
 * Property base fixed to ReceiverKind.NO_RECEIVER; the constructor reorders name, flags, signature
 * and owner into the superclass's argument order.
 */
package unnamed;

public class NoReceiverProperty extends PropertyBase {
    public NoReceiverProperty(String name, int flags, String signature, Class owner) {
        super(ReceiverKind.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }
}
