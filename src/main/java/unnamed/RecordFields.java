/*
 * Mutable record: integer id and version, comparable key, four serializable slots.
 */
package unnamed;

import java.io.Serializable;

public final class RecordFields {
    public int id, version;
    public Comparable key;
    public Serializable dataA, dataB, dataC, dataD;
}
