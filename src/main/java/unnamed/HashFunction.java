/*
 * Single-method contract that maps any object to an int hash.
 */
package unnamed;

public interface HashFunction {
    int hash(Object obj);
}
