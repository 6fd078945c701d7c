/*
 * Animator type evaluator that blends two matrices entry by entry, records the current fraction on
 * the owning animation, and returns one reused matrix.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] endValues;
    public final Matrix tempMatrix;
    public final float[] startValues;
    public final MatrixAnimation owner;

    public MatrixEvaluator(MatrixAnimation owner) {
        this.owner = owner;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.tempMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        this.owner.fraction = f;
        // The start array, the end array and the result matrix are reused on every call, so each
        // evaluation overwrites the matrix returned before; a caller must copy it to keep it.
        float[] fArr = this.startValues;
        matrix.getValues(fArr);
        float[] fArr2 = this.endValues;
        matrix2.getValues(fArr2);
        for (int i = 0; i < 9; i++) {
            float f2 = fArr2[i];
            float f3 = fArr[i];
            fArr2[i] = MathUtil.interpolate(f2, f3, f, f3);
        }
        Matrix matrix3 = this.tempMatrix;
        matrix3.setValues(fArr2);
        return matrix3;
    }
}
