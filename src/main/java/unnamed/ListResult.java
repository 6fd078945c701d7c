/*
 * Immutable pair of a list and a boolean flag, both stored exactly as given.
 */
package unnamed;

import java.util.List;

public final class ListResult {
    public final List items;
    public final boolean flag;

    public ListResult(List items, boolean flag) {
        this.items = items;
        this.flag = flag;
    }
}
