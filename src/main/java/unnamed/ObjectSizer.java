/*
 * Callback that reports an int size for a given object.
 */
package unnamed;

public interface ObjectSizer {
    int size(Object obj);
}
