/*
 * Iterates over every value in the collections held by a MultiMap's map, as one flat sequence. On
 * removal it keeps the owner's size count and the map's keys in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatteningIterator implements Iterator {
    public Collection currentCollection;
    public Iterator innerIterator;
    public final Iterator outerIterator;
    public final MultiMap owner;

    public FlatteningIterator(MultiMap multimap) {
        this.owner = multimap;
        this.outerIterator = multimap.map.entrySet().iterator();
        this.currentCollection = null;
        // Starts with an empty inner iterator, so the first next call moves on to the first map
        // entry.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // This is true while any map entry remains, which assumes that every collection in the map
        // is non-empty; remove keeps that rule by dropping an entry once its collection becomes
        // empty.
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            entry.getKey();
            this.currentCollection = (Collection) entry.getValue();
            this.innerIterator = this.currentCollection.iterator();
        }
        return this.innerIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        // Removing the last value of a key also removes that key's entry. The owner's size is
        // decremented once for each value removed.
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        this.owner.size--;
    }
}
