/*
 * Holds one process-wide HashMap in an enum singleton; HashMap is not synchronized, so access from
 * several threads needs outside coordination.
 */
package unnamed;

import java.util.HashMap;

public enum SingletonRegistry {
    INSTANCE;

    public final HashMap registry = new HashMap<>();
}
