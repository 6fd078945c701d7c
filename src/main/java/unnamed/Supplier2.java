/*
 * Source of an Object value, read through its single get method.
 */
package unnamed;

public interface Supplier2 {
    Object get();
}
