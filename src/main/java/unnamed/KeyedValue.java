/*
 * Pairs a value with an int kind and passes the second int to the base type.
 */
package unnamed;

public final class KeyedValue extends FragmentStateType {

    public final Object value;

    public final int kind;

    public KeyedValue(int i, int i2, Object obj) {
        super(i2);
        this.value = obj;
        this.kind = i;
    }
}
