/*
 * Single-method predicate deciding whether a FilterItem passes.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(FilterItem item);
}
