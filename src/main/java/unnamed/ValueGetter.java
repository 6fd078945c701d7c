/*
 * Reads the value of a given property from an object.
 */
package unnamed;

public interface ValueGetter {
    Object getValue(Object obj, PropertyRef property);
}
