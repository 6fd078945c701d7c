/*
 * Holds an id, a second int and two objects, filled by one of two constructors. The first reads
 * two resource ids from a styled attribute array and starts an empty SparseArray. The second
 * stores vertex and texture-coordinate arrays after checking that there are three vertex floats
 * for every two texture floats. Its byte argument only chooses which check helper runs.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class ResourceConfig {
    public ResourceConfig(ResourceHost host, TypedArrayWrapper attributes) {
        this.cache = new SparseArray<>();
        this.source = host;
        TypedArray typedArray = (TypedArray) attributes.wrapped;
        // getResourceId returns the default 0 when the attribute at index 28 or 53 is not set.
        this.primaryResId = typedArray.getResourceId(28, 0);
        this.secondaryResId = typedArray.getResourceId(53, 0);
    }

    public final Cloneable cache;

    public final int primaryResId;
    public final Object source;
    public final int secondaryResId;

    public ResourceConfig(int id, float[] vertices, float[] textureCoords, int mode, byte variant) {
        boolean z = true;
        switch (variant) {
            case 1:
                this.primaryResId = id;
                // Three vertex components for every two texture coordinates.
                if (vertices.length * 2L != textureCoords.length * 3L) {
                    z = false;
                }
                AtomicUtil3.checkArgument(z);
                this.cache = vertices;
                this.source = textureCoords;
                this.secondaryResId = mode;
                return;
            case 2:
                this.primaryResId = id;
                // Lengths are multiplied as long so large arrays cannot overflow int; for example,
                // 9 vertex floats and 6 texture floats give 18 on both sides and pass.
                if (vertices.length * 2L != textureCoords.length * 3L) {
                    z = false;
                }
                io.bidmachine.media3.common.util.a.b(z);
                this.cache = vertices;
                this.source = textureCoords;
                this.secondaryResId = mode;
                return;
            default:
                this.primaryResId = id;
                if (vertices.length * 2L != textureCoords.length * 3L) {
                    z = false;
                }
                AtomicUtil2.checkArgument(z);
                this.cache = vertices;
                this.source = textureCoords;
                this.secondaryResId = mode;
                return;
        }
    }
}
