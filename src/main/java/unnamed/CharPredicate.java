/*
 * Adapts a char test to the object Predicate interface: apply unboxes a Character and calls
 * matches, which returns false unless overridden.
 */
package unnamed;

public abstract class CharPredicate implements Predicate {
    public boolean matches(char c) {
        return false;
    }

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }
}
