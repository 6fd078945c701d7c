/*
 * Exposes an enum's constants as a read-only, random-access list backed by the given array.
 * Lookups rely on an ordinal being the constant's index: contains, indexOf and lastIndexOf check
 * that the slot at the ordinal holds the same instance, which also rejects constants of other enum
 * types. Serialization writes a proxy that holds the array and refuses direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntries extends AbstractReadOnlyList implements EnumEntryList, RandomAccess, Serializable {
    public final Enum[] entries;

    public EnumEntries(Enum[] entries) {
        super(0);
        entries.getClass();
        this.entries = entries;
    }

    /**
     * Direct deserialization always throws; only the proxy from writeReplace can restore an
     * instance.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new EnumEntriesProxy(this.entries);
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) o;
        Enum[] entries = this.entries;
        // getOrNull yields null for an ordinal outside the array, so ordinal 5 against a 3-element
        // array gives false without an exception.
        return (Enum) ArrayUtil.getOrNull(e.ordinal(), entries) == e;
    }

    @Override
    public final Object get(int i) {
        ReadOnlyListCompanion companion = AbstractReadOnlyList.Companion;
        Enum[] entries = this.entries;
        int length = entries.length;
        companion.getClass();
        // Rejects an i below 0 or at least the array length before indexing.
        ReadOnlyListCompanion.checkElementIndex(i, length);
        return entries[i];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) o;
        int ordinal = e.ordinal();
        if ((Enum) ArrayUtil.getOrNull(ordinal, this.entries) == e) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) o;
        int ordinal = e.ordinal();
        // Each constant appears once in the array, so the last index is the same as the first.
        if ((Enum) ArrayUtil.getOrNull(ordinal, this.entries) == e) {
            return ordinal;
        }
        return -1;
    }
}
