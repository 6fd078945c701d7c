/*
 * Plain mutable holder for start and end coordinates on Y and X plus a helper reference.
 */
package unnamed;

public final class LayoutCacheEntry {
    public int startY;
    public int endY;
    public int startX;
    public int endX;
    public androidx.recyclerview.widget.u helper;
}
