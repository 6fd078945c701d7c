/*
 * A java.util.List backed by an ArrayStorage. Element reads and writes go straight to
 * storage.array within storage.length, while inserts, removals and clearing are delegated to the
 * storage's own methods. The index-based get, set and remove(int) first pass the index and this
 * list to ListChecks.checkElementIndex. Iterators are ArrayListIterator objects and subList
 * returns a ListSlice, both built on this list. The storage is the only state, and it is a public
 * final field, so any holder of the same ArrayStorage sees every change made through this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayBackedList implements List, MutableListMarker {
    /**
     * Reads only treat slots 0 to length-1 of storage.array as elements, so length, not the array
     * size, is the list size.
     */
    public final ArrayStorage storage;

    public ArrayBackedList(ArrayStorage storage) {
        this.storage = storage;
    }

    /**
     * Always reports true whatever storage.add does, because a list accepts every element.
     */
    @Override
    public final boolean add(Object obj) {
        this.storage.add(obj);
        return true;
    }

    /**
     * Appends by inserting at the current storage.length; the boolean comes from addAllAt.
     */
    @Override
    public final boolean addAll(Collection collection) {
        ArrayStorage arrayStorage = this.storage;
        return arrayStorage.addAllAt(arrayStorage.length, collection);
    }

    @Override
    public final void clear() {
        this.storage.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.storage.contains(obj);
    }

    /**
     * Stops at the first element not found; an empty argument returns true without touching the
     * storage.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.storage.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ListChecks.checkElementIndex(i, this);
        return this.storage.array[i];
    }

    /**
     * Scans forward from 0 with Intrinsics.areEqual, which matches null to null and otherwise uses
     * equals. For [a, b, a], indexOf(a) is 0; with no match, or when empty, the result is -1.
     */
    @Override
    public final int indexOf(Object obj) {
        ArrayStorage arrayStorage = this.storage;
        Object[] objArr = arrayStorage.array;
        int i = arrayStorage.length;
        for (int i2 = 0; i2 < i; i2++) {
            if (Intrinsics.areEqual(obj, objArr[i2])) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayListIterator(this, 0);
    }

    /**
     * Scans backward from length-1, so for [a, b, a] the result is 2. When empty, index starts at
     * -1, the loop is skipped and -1 is returned.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        ArrayStorage arrayStorage = this.storage;
        int index = arrayStorage.length - 1;
        Object[] objArr = arrayStorage.array;
        while (-1 < index) {
            if (Intrinsics.areEqual(obj, objArr[index])) {
                return index;
            }
            index--;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ArrayListIterator(this, 0);
    }

    /**
     * Unlike remove(Object), this overload returns the removed element and checks the index first.
     */
    @Override
    public final Object remove(int i) {
        ListChecks.checkElementIndex(i, this);
        return this.storage.removeAt(i);
    }

    /**
     * Calls storage.remove once for each element of the argument, including each duplicate in the
     * argument. It returns true only if storage.length changed. An empty argument returns false
     * without calling storage.
     */
    @Override
    public final boolean removeAll(Collection collection) {
        if (!collection.isEmpty()) {
            ArrayStorage arrayStorage = this.storage;
            int i = arrayStorage.length;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                arrayStorage.remove(it.next());
            }
            if (i != arrayStorage.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks from the last index down, so a removeAt at index leaves the positions still to visit,
     * all below index, unchanged. Example: [a, b, c] retaining {b} removes c, keeps b, removes a,
     * leaving [b] and returning true.
     */
    @Override
    public final boolean retainAll(Collection collection) {
        ArrayStorage arrayStorage = this.storage;
        int i = arrayStorage.length;
        for (int index = i - 1; -1 < index; index--) {
            if (!collection.contains(arrayStorage.array[index])) {
                arrayStorage.removeAt(index);
            }
        }
        return i != this.storage.length;
    }

    /**
     * Overwrites the slot in place without any storage method and returns the previous value.
     */
    @Override
    public final Object set(int i, Object obj) {
        ListChecks.checkElementIndex(i, this);
        Object[] objArr = this.storage.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    /**
     * The range is checked against this list before a ListSlice over i to i2 is created on top of
     * it.
     */
    @Override
    public final List subList(int i, int i2) {
        ListChecks.checkRangeIndexes(i, i2, this);
        return new ListSlice(i, i2, this);
    }

    @Override
    public final Object[] toArray() {
        return AdErrorMapper.collectionToArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return AdErrorMapper.collectionToArrayInto(this, objArr);
    }

    /**
     * No ListChecks call here; bounds handling for inserts is left to storage.insert.
     */
    @Override
    public final void add(int index, Object element) {
        this.storage.insert(index, element);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ArrayListIterator(this, i);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        return this.storage.addAllAt(index, elements);
    }

    @Override
    public final boolean remove(Object element) {
        return this.storage.remove(element);
    }
}
