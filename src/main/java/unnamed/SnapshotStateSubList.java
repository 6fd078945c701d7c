/*
 * Presents a contiguous range of a Compose SnapshotStateList as a mutable List, turning each view
 * index into a backing index by adding fromIndex before delegating. The range is tracked as a
 * fixed start plus a size that each insertion or removal through the view adjusts. Most element
 * reads and writes first compare the backing list's current snapshot id with the one the view last
 * saw, and report a concurrent modification through ErrorLog when they differ. After each of its
 * own writes the view stores the new id. retainAll works on the backing list's state record
 * directly, filtering only the window and repeating the write until it succeeds.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SnapshotStateSubList implements List, MutableListMarker {
    public final SnapshotStateList list;
    public final int fromIndex;
    /**
     * Backing-list stamp as of this view's last own write; a write made by any other path makes it
     * stale.
     */
    public int snapshotId;
    /**
     * fromIndex never changes, so the view's end moves only through size.
     */
    public int size;

    /**
     * i and i2 are backing bounds with the end exclusive; for example, (list, 2, 5) views backing
     * indices 2, 3 and 4, with size 3.
     */
    public SnapshotStateSubList(SnapshotStateList list, int i, int i2) {
        this.list = list;
        this.fromIndex = i;
        this.snapshotId = SnapshotUtils.getSnapshotId(list);
        this.size = i2 - i;
    }

    @Override
    public final void add(int i, Object obj) {
        checkModification();
        this.list.add(this.fromIndex + i, obj);
        this.size++;
        // Taking the new stamp after our own write keeps the next checkModification from flagging
        // that write.
        this.snapshotId = SnapshotUtils.getSnapshotId(this.list);
    }

    @Override
    public final boolean add(Object obj) {
        checkModification();
        // Appending inserts just past the view's last element, which shifts later backing elements
        // to the right.
        this.list.add(this.fromIndex + this.size, obj);
        this.size++;
        this.snapshotId = SnapshotUtils.getSnapshotId(this.list);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.size, collection);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        checkModification();
        SnapshotStateList snapshotStateList = this.list;
        int i2 = this.fromIndex + i;
        boolean addAll = snapshotStateList.addAll(i2, collection);
        // Size and stamp change only when the backing list reports that it changed.
        if (addAll) {
            this.size = collection.size() + this.size;
            this.snapshotId = SnapshotUtils.getSnapshotId(snapshotStateList);
        }
        return addAll;
    }

    /**
     * A mismatch means the backing list was changed by another path, so fromIndex and size may no
     * longer frame the intended elements.
     */
    public final void checkModification() {
        if (SnapshotUtils.getSnapshotId(this.list) != this.snapshotId) {
            ErrorLog.reportConcurrentModification();
        }
    }

    @Override
    public final void clear() {
        // An empty view returns at once, without running the modification check.
        if (this.size > 0) {
            checkModification();
            SnapshotStateList snapshotStateList = this.list;
            int i = this.fromIndex;
            int i2 = this.size;
            // Passes the view's backing bounds, start inclusive and end exclusive; for example,
            // fromIndex 2 and size 3 give 2 and 5.
            snapshotStateList.o(i, i2 + i);
            this.size = 0;
            this.snapshotId = SnapshotUtils.getSnapshotId(snapshotStateList);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        boolean z = collection instanceof Collection;
        if (z && collection.isEmpty()) {
            return true;
        }
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkModification();
        // The index is checked against the view's size, so elements outside the window cannot be
        // reached.
        SnapshotUtils.checkIndex(i, this.size);
        return this.list.get(this.fromIndex + i);
    }

    @Override
    public final int indexOf(Object obj) {
        checkModification();
        int i = this.fromIndex;
        int i2 = this.size + i;
        // The first match is turned back into a view index; for example, a match at backing index
        // 4 with fromIndex 2 returns 2.
        IntRangeIterator it = RangeUtils.getIndices(i, i2).iterator();
        while (it.hasNext) {
            int nextInt = it.nextInt();
            if (EqualityUtils.areEqual(obj, this.list.get(nextInt))) {
                return nextInt - this.fromIndex;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkModification();
        // Walks backward from the view's last backing index, so the highest match wins.
        for (int i = (this.fromIndex + this.size) - 1; i >= this.fromIndex; i--) {
            if (EqualityUtils.areEqual(obj, this.list.get(i))) {
                return i - this.fromIndex;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkModification();
        IndexHolder indexHolder = new IndexHolder();
        indexHolder.index = i - 1;
        return new SubListIterator(indexHolder, this);
    }

    @Override
    public final Object remove(int i) {
        checkModification();
        SnapshotStateList snapshotStateList = this.list;
        // Later backing elements shift left, and the view shrinks by one.
        Object remove = snapshotStateList.remove(this.fromIndex + i);
        this.size--;
        this.snapshotId = SnapshotUtils.getSnapshotId(snapshotStateList);
        return remove;
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the first match, as found by indexOf, is removed.
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean z = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Each element of the argument removes at most one occurrence, and the result turns
            // true once any removal succeeds.
            if (remove(it.next()) || z) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean z;
        checkModification();
        SnapshotStateList snapshotStateList = this.list;
        int i = this.fromIndex;
        int i2 = this.size + i;
        // Backing size before filtering; the drop in it afterwards is exactly what the window
        // lost.
        int size2 = snapshotStateList.size();
        // Retries until the filtered list is stored without a concurrent change in between.
        do {
            int modification;
            StateListData current;
            // The modification count and the data are read together under the lock, so the later
            // write is tied to this read.
            synchronized (SnapshotUtils.lock) {
                ListStateRecord head = snapshotStateList.b;
                head.getClass();
                ListStateRecord record = (ListStateRecord) SnapshotHelper.currentRecord(head);
                modification = record.modification;
                current = record.list;
            }
            current.getClass();
            StateListBuilder builder = current.builder();
            // Filters only the window's backing range inside a builder copy, which leaves elements
            // outside it untouched.
            builder.subList(i, i2).retainAll(collection);
            StateListData build = builder.build();
            // If nothing was removed there is nothing to write, so the loop ends without an
            // update.
            if (EqualityUtils.areEqual(build, current)) {
                break;
            }
            ListStateRecord head = snapshotStateList.b;
            head.getClass();
            SnapshotHandle snapshot;
            synchronized (SnapshotHelper.lock) {
                snapshot = SnapshotHelper.currentSnapshot();
                // The read modification count goes along with the new data; a false result repeats
                // the whole read, filter and write cycle.
                z = SnapshotUtils.tryUpdate((ListStateRecord) SnapshotHelper.writableRecord(head, snapshotStateList, snapshot), modification, build, true);
            }
            // Write observers are notified outside the lock, once per attempt.
            SnapshotHelper.notifyWrite(snapshot, snapshotStateList);
        } while (!z);
        // For example, a backing size of 10 before and 8 after means the view lost two elements,
        // so size drops by 2; zero leaves size and stamp as they are.
        int size3 = size2 - snapshotStateList.size();
        if (size3 > 0) {
            this.snapshotId = SnapshotUtils.getSnapshotId(this.list);
            this.size -= size3;
        }
        return size3 > 0;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unlike get, this checks the index before the modification check.
        SnapshotUtils.checkIndex(i, this.size);
        checkModification();
        SnapshotStateList snapshotStateList = this.list;
        Object obj2 = snapshotStateList.set(i + this.fromIndex, obj);
        this.snapshotId = SnapshotUtils.getSnapshotId(snapshotStateList);
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int i, int i2) {
        // Bounds are relative to this view; for example, with fromIndex 2, subList(1, 3) covers
        // backing indices 3 and 4.
        if (i < 0 || i > i2 || i2 > this.size) {
            ThrowHelper.throwIndexOutOfBounds("fromIndex or toIndex are out of bounds");
        }
        checkModification();
        SnapshotStateList snapshotStateList = this.list;
        int i3 = this.fromIndex;
        // The nested view shares only the backing list, so its writes change the backing stamp and
        // make this view's next check report a modification.
        return new SnapshotStateSubList(snapshotStateList, i + i3, i3 + i2);
    }

    @Override
    public final Object[] toArray() {
        return AdErrorMapper.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return AdErrorMapper.toArray(this, objArr);
    }
}
