/*
 * Contract for a function that takes two arguments and returns one result.
 */
package unnamed;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
