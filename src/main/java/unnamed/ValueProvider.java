/*
 * Holds a Value; combine returns null unless it is overridden.
 */
package unnamed;

public interface ValueProvider {
    default Value combine(Value a, Value b, Value result) {
        return null;
    }

    Value getValue();

    void setValue(Value value);
}
