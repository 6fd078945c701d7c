/*
 * Base for random-access lists; it passes false to BaseList's constructor for every subclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomList extends BaseList implements RandomAccess {
    protected ImmutableRandomList() {
        super(false);
    }
}
