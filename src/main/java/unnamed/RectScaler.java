/*
 * Computes a scale factor for a given rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScaler {
    float getScale(RectF rect);
}
