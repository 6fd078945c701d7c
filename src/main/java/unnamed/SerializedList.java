/*
 * Serialized form of an immutable sequence; on deserialization, readResolve turns the stored array
 * back into an ImmutableSequence.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedList implements Serializable {
    public final Object[] elements;

    public SerializedList(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        return ImmutableSequence.fromArray(this.elements);
    }
}
