/*
 * Abstract set whose final size() delegates to computeSize, which subclasses implement; both
 * constructors ignore their arguments.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class ObjectSetBase extends AbstractSet implements Set, CollectionMarker {
    public ObjectSetBase() {}

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public ObjectSetBase(int i) {}
}
