/*
 * Iterates the entries of one of several map classes chosen by kind. It walks the map's indexed
 * entries by position first, then the entry set of its overflow map. Kinds 0 and 1 read an entry
 * list, kind 2 reads the map's fields c and d, and kinds 3 and up read an entries array bounded by
 * entryCount. hasNext, next and remove share index, canRemove and one lazily made overflow
 * iterator. next must therefore come before each remove, and a removal from the indexed part steps
 * index back so the walk stays in line.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    /**
     * Set by every next and cleared by a successful remove, so at most one remove is allowed per
     * call to next.
     */
    public boolean canRemove;
    /**
     * The overflow iterator, made on first use and then kept; both getter methods fill this same
     * field, and a given kind only ever reaches one of them.
     */
    public Iterator current;
    /**
     * Values 0 to 2 select the list-backed maps and 3 and above the array-backed ones; in each
     * switch the default branch takes every value beyond the listed cases.
     */
    public final byte kind;
    public final AbstractMap map;
    /**
     * Starts at -1 so the first next lands on 0. It keeps rising past the indexed size once
     * entries come from the overflow iterator, which is how remove tells the two parts apart.
     */
    public int index;

    public EntryIterator(final AbstractMap map, final byte type) {
        this.kind = type;
        this.map = map;
        this.index = -1;
    }

    /**
     * Used by kinds 0 to 2, with kind 2 reaching the default branch. hasNext checks that the
     * overflow map is not empty before calling this, so a walk that ends inside the indexed part
     * through hasNext builds no iterator.
     */
    public Iterator getFirstEntryIterator() {
        switch (kind) {
            case 0:
                if (this.current == null) {
                    this.current = ((SortedListMapA) map).overflowEntries.entrySet().iterator();
                }
                return this.current;
            case 1:
                if (this.current == null) {
                    this.current = ((SortedListMapB) map).overflowEntries.entrySet().iterator();
                }
                return this.current;
            default:
                if (this.current == null) {
                    this.current = ((com.explorestack.protobuf.v7) map).d.entrySet().iterator();
                }
                return this.current;
        }

    }

    /**
     * Same lazy creation for the array-backed kinds 3 to 5, with the default branch taking kind 6
     * and any higher value.
     */
    public Iterator getSecondEntryIterator() {
        switch (kind) {
            case 3:
                if (this.current == null) {
                    this.current = ((ArrayMapA) map).overflowEntries.entrySet().iterator();
                }
                return this.current;
            case 4:
                if (this.current == null) {
                    this.current = ((ArrayMapB) map).overflowEntries.entrySet().iterator();
                }
                return this.current;
            case 5:
                if (this.current == null) {
                    this.current = ((ArrayMapC) map).overflowEntries.entrySet().iterator();
                }
                return this.current;
            default:
                if (this.current == null) {
                    this.current = ((ArrayMapD) map).overflowEntries.entrySet().iterator();
                }
                return this.current;
        }
    }

    @Override
    public boolean hasNext() {
        // True while index + 1 is still inside the indexed part; after that, only a non-empty
        // overflow map whose iterator has more decides. With two indexed entries and index 1, 2 <
        // 2 fails and the answer comes from the overflow iterator.
        switch (kind) {
            case 0:
                return index + 1 < ((SortedListMapA) map).entryList.size() || !((SortedListMapA) map).overflowEntries.isEmpty() && getFirstEntryIterator().hasNext();
            case 1:
                return index + 1 < ((SortedListMapB) map).entryList.size() || !((SortedListMapB) map).overflowEntries.isEmpty() && getFirstEntryIterator().hasNext();
            case 2:
                return index + 1 < ((com.explorestack.protobuf.v7) map).c.size() || !((com.explorestack.protobuf.v7) map).d.isEmpty() && getFirstEntryIterator().hasNext();
            case 3:
                return index + 1 < ((ArrayMapA) map).entryCount || !((ArrayMapA) map).overflowEntries.isEmpty() && getSecondEntryIterator().hasNext();
            case 4:
                return index + 1 < ((ArrayMapB) map).entryCount || !((ArrayMapB) map).overflowEntries.isEmpty() && getSecondEntryIterator().hasNext();
            case 5:
                return index + 1 < ((ArrayMapC) map).entryCount || !((ArrayMapC) map).overflowEntries.isEmpty() && getSecondEntryIterator().hasNext();
            default:
                return index + 1 < ((ArrayMapD) map).entryCount || !((ArrayMapD) map).overflowEntries.isEmpty() && getSecondEntryIterator().hasNext();
        }
    }

    @Override
    public Object next() {
        // Each branch increments index first. It returns the indexed entry at that position or,
        // once index reaches the indexed size, the overflow iterator's next entry; with two
        // indexed entries, the third call onward goes to the overflow map.
        switch (kind) {
            case 0:
                this.canRemove = true;
                return ++this.index < ((SortedListMapA) map).entryList.size() ? (Map.Entry) ((SortedListMapA) map).entryList.get(this.index) : (Map.Entry) getFirstEntryIterator().next();
            case 1:
                this.canRemove = true;
                return ++this.index < ((SortedListMapB) map).entryList.size() ? (Map.Entry) ((SortedListMapB) map).entryList.get(this.index) : (Map.Entry) getFirstEntryIterator().next();
            case 2:
                this.canRemove = true;
                return ++this.index < ((com.explorestack.protobuf.v7) map).c.size() ? (Map.Entry) ((com.explorestack.protobuf.v7) map).c.get(this.index) : (Map.Entry) getFirstEntryIterator().next();
            case 3:
                this.canRemove = true;
                return ++this.index < ((ArrayMapA) map).entryCount ? (MapEntryA) ((ArrayMapA) map).entries[this.index] : (Map.Entry) getSecondEntryIterator().next();
            case 4:
                this.canRemove = true;
                return ++this.index < ((ArrayMapB) map).entryCount ? (MapEntryB) ((ArrayMapB) map).entries[this.index] : (Map.Entry) getSecondEntryIterator().next();
            case 5:
                this.canRemove = true;
                return ++this.index < ((ArrayMapC) map).entryCount ? (MapEntryC) ((ArrayMapC) map).entries[this.index] : (Map.Entry) getSecondEntryIterator().next();
            default:
                this.canRemove = true;
                return ++this.index < ((ArrayMapD) map).entryCount ? (MapEntryD) ((ArrayMapD) map).entries[this.index] : (Map.Entry) getSecondEntryIterator().next();
        }
    }

    @Override
    public void remove() {
        // Each branch checks canRemove and calls the map's mutability check before removing either
        // by index or through the overflow iterator.
        switch (kind) {
            case 0:
                if (!this.canRemove) {
                    // Reached when next has not been called since the last remove, or never;
                    // canRemove and index stay as they are.
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int state = SortedListMapA.classState;
                    ((SortedListMapA) map).checkMutable();
                    // An index inside the indexed part means the last entry came from there.
                    // removeEntryAt gets the current index and index drops by one, so the entry
                    // that shifts into the freed slot is returned by the following next. After
                    // removing at 1, index is 0 and next returns the old entry at 2, now at 1.
                    if (this.index < ((SortedListMapA) map).entryList.size()) {
                        ((SortedListMapA) map).removeEntryAt(this.index--);
                    } else {
                        // Overflow entries are removed through the iterator that returned them,
                        // and index is left alone since it already lies past the indexed part.
                        getFirstEntryIterator().remove();
                    }
                }
                return;
            case 1:
                if (!this.canRemove) {
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int state = SortedListMapB.classState;
                    ((SortedListMapB) map).checkMutable();
                    if (this.index < ((SortedListMapB) map).entryList.size()) {
                        SortedListMapB sortedMap = (SortedListMapB) map;
                        int removed = this.index--;
                        sortedMap.removeEntryAt(removed);
                    } else {
                        getFirstEntryIterator().remove();
                    }
                }
                return;
            case 2:
                if (!this.canRemove) {
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    // Kind 2 keeps the same flag and index handling, calling the map's b() first
                    // and h with the index before its decrement.
                    int state = com.explorestack.protobuf.v7.h;
                    ((com.explorestack.protobuf.v7) map).b();
                    if (this.index < ((com.explorestack.protobuf.v7) map).c.size()) {
                        com.explorestack.protobuf.v7 sortedMap = (com.explorestack.protobuf.v7) map;
                        int removed = this.index--;
                        sortedMap.h(removed);
                    } else {
                        getFirstEntryIterator().remove();
                    }
                }
                return;
            case 3:
                if (!this.canRemove) {
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    ((ArrayMapA) map).checkMutable();
                    // Kinds 3 and up compare against entryCount in place of a list size, with the
                    // same step back of index.
                    if (this.index < ((ArrayMapA) map).entryCount) {
                        ArrayMapA arrayMap = (ArrayMapA) map;
                        int removed = this.index--;
                        arrayMap.removeEntryAt(removed);
                    } else {
                        getSecondEntryIterator().remove();
                    }
                }
                return;
            case 4:
                if (!this.canRemove) {
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int state = ArrayMapB.classState;
                    ((ArrayMapB) map).checkMutable();
                    if (this.index < ((ArrayMapB) map).entryCount) {
                        ArrayMapB arrayMap = (ArrayMapB) map;
                        int removed = this.index--;
                        arrayMap.removeEntryAt(removed);
                    } else {
                        getSecondEntryIterator().remove();
                    }
                }
                return;
            case 5:
                if (!this.canRemove) {
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    ((ArrayMapC) map).checkMutable();
                    if (this.index < ((ArrayMapC) map).entryCount) {
                        ArrayMapC arrayMap = (ArrayMapC) map;
                        int removed = this.index--;
                        arrayMap.removeEntryAt(removed);
                    } else {
                        getSecondEntryIterator().remove();
                    }
                }
                return;
            default:
                if (!this.canRemove) {
                    ErrorLog.illegalState("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int state = ArrayMapD.classState;
                    ((ArrayMapD) map).checkMutable();
                    if (this.index < ((ArrayMapD) map).entryCount) {
                        ArrayMapD arrayMap = (ArrayMapD) map;
                        int removed = this.index--;
                        arrayMap.removeEntryAt(removed);
                    } else {
                        getSecondEntryIterator().remove();
                    }
                }
                return;
        }
    }
}
