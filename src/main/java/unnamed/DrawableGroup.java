/*
 * Draws a list of child renderers as one unit, handing each child the group's own stored matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawableGroup extends CanvasMatrixRenderer {
    public final ArrayList children;
    public final Matrix matrix2;

    public DrawableGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix2 = matrix;
    }

    @Override // unnamed.CanvasMatrixRenderer
    public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
        // The matrix argument is not passed on. Each child gets matrix2, together with the same
        // shadow painter, int value and canvas, in list order.
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((CanvasMatrixRenderer) it.next()).draw(this.matrix2, shadowPainter, i, canvas);
        }
    }
}
