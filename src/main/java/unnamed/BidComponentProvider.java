package unnamed;

import java.util.LinkedHashSet;

/**
 * Supplies an insertion-ordered set of components through getComponents.
 */
public interface BidComponentProvider {
    LinkedHashSet getComponents();
}
