/*
 * Wraps a multimap's value list and marks it RandomAccess, which tells generic list algorithms
 * that indexed access is cheap. All behaviour comes from MultimapWrappedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapperList extends MultimapWrappedList implements RandomAccess {

    public RandomAccessWrapperList(MapBasedMultimap multimap, Object key, List list, MultimapWrappedList
            ancestor) {

        super(multimap, key, list, ancestor);

    }

}
