/*
 * List that also exposes a current element and an underlying element list.
 */
package unnamed;

import java.util.List;

public interface UnderlyingList extends List {
    Object getCurrentElement();
    List getUnderlyingElements();
}
