/*
 * Suspension state for TaggedHolder.resolveFiles. Its fields keep the collections, maps, iterators
 * and sources that the method needs across suspension points. invokeSuspend stores the resumed
 * value in value2, sets the sign bit of label to mark resumption, and re-enters resolveFiles with
 * null arguments and itself, so the method can restore its locals from these fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectContinuation extends ContinuationImpl {
    public final TaggedHolder owner;
    public Collection collected;
    public Object value2;
    public ClassMetadata parent;
    public Map result;
    public String key;
    public Collection items;
    public Map map;
    public CacheResources store;
    public DataSource source;
    public Iterator iterator;
    public Object value;
    public Iterator nextIterator;
    public int label;

    public MapCollectContinuation(TaggedHolder taggedHolder, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value2 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveFiles(null, null, this);
    }
}
