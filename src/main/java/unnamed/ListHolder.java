/*
 * Wraps the given ArrayList in a read-only view, not a copy, so later changes to the original list
 * still show through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHolder extends AbstractSuspendLambda {
    public final List items;

    public ListHolder(ArrayList listItems) {
        this.items = Collections.unmodifiableList(listItems);
    }
}
