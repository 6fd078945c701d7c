/*
 * Abstract Drawable base that only provides two shared constants: a flags value of zero and the
 * cosine of 45 degrees.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableBase extends Drawable {
    public static final int DEFAULT_FLAGS;
    public static final double COS_QUARTER_ANGLE;

    public DrawableBase() {
    }

    static {
        COS_QUARTER_ANGLE = Math.cos(Math.toRadians(45.0D));
        DEFAULT_FLAGS = 0;
    }
}
