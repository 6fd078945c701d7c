/*
 * A TypedProperty that keeps a long in a volatile field, so a value set on one thread is seen by
 * later reads on other threads.
 */
package unnamed;

public final class LongProperty extends TypedProperty {
    public volatile long value;
    public final long initialValue;

    public LongProperty(String name, io.bidmachine.q1 type, long value) {
        super(name, type);
        // Only initialValue takes the constructor argument; value stays 0 until setValue is
        // called.
        this.initialValue = value;
    }

    @Override
    public final Object getInitialValue() {
        return this.initialValue;
    }

    @Override
    public final Object parseValue(String str) {
        // Throws NumberFormatException for text that is not a decimal long, for example "1.5".
        return Long.parseLong(str);
    }

    @Override
    public final Object castValue(Object value) {
        return (Long) value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        // Unboxes, so a null argument throws NullPointerException and a non-Long argument throws
        // ClassCastException.
        this.value = (Long) value;
    }
}
