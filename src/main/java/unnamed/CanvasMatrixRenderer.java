/*
 * Base for renderers that draw onto a Canvas through a Matrix; each instance owns one Matrix, and
 * all instances share one identity Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasMatrixRenderer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShapeRenderer renderer, int i, Canvas canvas);
}
