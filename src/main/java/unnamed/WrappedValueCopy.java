/*
 * A WrappedValue subclass whose withValue returns a copy carrying a replacement value. The flagsA,
 * flagsB, timestamp and count fields are preserved either way.
 */
package unnamed;

public final class WrappedValueCopy extends WrappedValue {
    public final WrappedValueCopy withValue(Object object) {
        WrappedValue wrappedValue;
        // When the new value equals the current one, the copy wraps this object instead of
        // building a fresh WrappedValue.
        if (this.value.equals(object)) {
            wrappedValue = this;
        } else {
            long l = this.timestamp;
            int n = this.count;
            wrappedValue = new WrappedValue(object, this.flagsA, this.flagsB, l, n);
        }
        // Both branches go through the copy constructor, so the result is always a new object and
        // never this.
        return new WrappedValueCopy(wrappedValue);
    }

    public WrappedValueCopy(Object object) {
        super(object);
    }

    public WrappedValueCopy(Object object, int n, int n2, long l, int n3) {
        super(object, n, n2, l, n3);
    }

    public WrappedValueCopy(Object object, long l) {
        super(object, l);
    }

    public WrappedValueCopy(Object object, long l, int n) {
        super(object, l, n);
    }

    public WrappedValueCopy(WrappedValue wrappedValue) {
        super(wrappedValue);
    }
}
