/*
 * Test over five int values that returns true or false.
 */
package unnamed;

public interface FiveIntPredicate {
    boolean evaluate(int i, int i2, int i3, int i4, int i5);
}
