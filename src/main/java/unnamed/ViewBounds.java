/*
 * Pairs a View with mutable left, top, right and bottom edges and an x and y offset, all starting
 * at zero.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {

    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int offsetX;
    public int offsetY;

    public ViewBounds(View view) {
        this.view = view;
    }

}
