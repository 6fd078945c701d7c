/*
 * Nested scroll callback whose minimum velocity defaults to zero.
 */
package unnamed;

public interface NestedScrollHandler {
    default float getMinimumVelocity() {
        return 0.0f;
    }

    void onScroll(int total, ScrollConsumed scrollConsumed, int[] sizes, int[] positions);
}
