/*
 * One iterator class with two modes. Mode 0 walks the entries of a HashMapBuilder through a
 * BuilderEntryIterator and supports remove. Mode 1 walks a VectorGroup's children read-only. The
 * constructor that runs fixes the mode, and every method switches on it to cast and call the
 * delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, MappedMarker {
    public final Iterator delegate;
    /**
     * 0 when built from a HashMapBuilder and 1 when built from a VectorGroup; it never changes
     * after construction.
     */
    public final byte mode;

    public MapEntryIterator(VectorGroup group) {
        this.mode = 1;
        this.delegate = group.children.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return ((BuilderEntryIterator) this.delegate).hasMore;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (Map.Entry) ((BuilderEntryIterator) this.delegate).next();
            default:
                return (VectorElement) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                ((BuilderEntryIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MapEntryIterator(HashMapBuilder builder) {
        this.mode = 0;
        // Eight node iterators, each linked back to this iterator, are handed to the builder
        // iterator, which uses them for its traversal.
        NodeIterator[] nodeIterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new MutableEntryNodeIterator(this);
        }
        this.delegate = new BuilderEntryIterator(builder, nodeIterators);
    }
}
