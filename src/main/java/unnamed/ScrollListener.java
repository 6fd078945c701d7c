/*
 * Callbacks for scroll progress with deltas and for reaching a scroll limit.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int x, int y, int width, boolean isOverflow);

    void onScrollProgress(int x, int y, int dx, int dy);
}
