/*
 * A read-only indexed list over an enum array in which each constant is expected to sit in the
 * slot equal to its ordinal. contains, indexOf and lastIndexOf therefore read that one slot and
 * compare by identity in constant time, with no scan.
 */
package com.adjust.sdk.sig;

import java.io.Serializable;

import unnamed.Preconditions4;
import unnamed.StringFormatter;

public final class EnumValueList extends AbstractIndexedList implements Serializable {
    public final Enum[] values;

    public EnumValueList(Enum[] values) {
        this.values = values;
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) o;
        int index = e.ordinal();
        // an enum of another type may have an ordinal outside this array
        return (index >= 0 && index < values.length ? values[index] : null) == e;
    }

    @Override
    public final Object get(int index) {
        int size = values.length;
        if (index >= 0 && index < size) {
            return values[index];
        } else {
            // For an out-of-range index, Preconditions4.fail is given a message built from the
            // index and the size. The null below is returned only if that call comes back
            // normally.
            Preconditions4.fail(StringFormatter.format(index, size, "index: ", ", size: "));
        }
        return null;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) o;
        int index = e.ordinal();
        // Returns the ordinal only when that slot holds this exact constant. For example, ordinal
        // 2 with values[2] == e gives 2, while a constant of another enum whose ordinal is 2 gives
        // -1.
        return (index >= 0 && index < values.length ? values[index] : null) == e ? index : -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) o;
        int index = e.ordinal();
        // This is the same lookup as indexOf. Since a constant has only one possible slot, its
        // first and last positions are the same.
        return (index >= 0 && index < values.length ? values[index] : null) == e ? index : -1;
    }
}
