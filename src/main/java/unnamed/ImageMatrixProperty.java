/*
 * Animatable Property that reads and writes an ImageView's image matrix. get copies the view's
 * matrix into one reused tempMatrix, so the next get on this property overwrites the object
 * returned earlier.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix tempMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView v) {
        tempMatrix.set(v.getImageMatrix());

        return tempMatrix;
    }

    @Override
    public void set(ImageView v, Matrix value) {
        v.setImageMatrix(value);
    }
}
