/*
 * Single-method interface that produces a value for a ValueRequest.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide(ValueRequest request);
}
