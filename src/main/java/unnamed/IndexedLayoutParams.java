/*
 * Item layout params that add position and spanCount fields to ItemLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class IndexedLayoutParams extends ItemLayoutParams {
    public int position;

    public int spanCount;

    public IndexedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public IndexedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public IndexedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    /**
     * Only this constructor sets position to -1; the other three leave both fields at Java's
     * default of 0.
     */
    public IndexedLayoutParams(int width, int height) {
        super(width, height);
        this.position = -1;
        this.spanCount = 0;
    }
}
