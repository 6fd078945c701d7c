package unnamed;

import java.util.LinkedHashSet;

public interface ComponentProvider2 {
    /**
     * A LinkedHashSet, so iteration follows insertion order.
     */
    LinkedHashSet getComponents();
}
