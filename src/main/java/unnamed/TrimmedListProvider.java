/*
 * An Action whose type byte selects the result. Type 0 returns the classifier of the list's first
 * element. Any other type returns a sublist of the list with one leading and one trailing empty
 * entry removed.
 */
package unnamed;

import java.util.ArrayList;

public final class TrimmedListProvider implements Action {
    public final byte type;
    public final ArrayList list;

    public TrimmedListProvider(ArrayList list, byte type) {
        this.type = type;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // get(0) throws on an empty list, so type 0 needs at least one element.
                return ((ClassifiedType) this.list.get(0)).getClassifier();
            default:
                ArrayList list = this.list;
                if (list.isEmpty()) {
                    return EmptyValues.EMPTY_LIST;
                }
                // drop a leading and a trailing empty entry
                int i = (((CharSequence) CollectionUtils.first(list)).length() == 0) && list.size() > 1 ? 1 : 0;
                // For example, ["", "a", ""] gives i = 1 and size = 2, so the result is ["a"]. A
                // lone [""] keeps i = 0 because size > 1 fails, then size drops to 0, giving an
                // empty sublist. The result is a view backed by the list, not a copy.
                int size = list.size();
                if (((CharSequence) CollectionUtils.last(list)).length() == 0) {
                    size--;
                }
                return list.subList(i, size);
        }
    }
}
