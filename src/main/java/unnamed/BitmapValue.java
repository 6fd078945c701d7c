/*
 * Immutable pair of a bitmap and a map of extras with value equality over both fields. The bitmap
 * is compared with its own equals and the extras with a null-tolerant check.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapValue {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BitmapValue) {
            BitmapValue bitmapValue = (BitmapValue) obj;
            if (this.bitmap.equals(bitmapValue.bitmap) && Intrinsics.areEqual(this.extras, bitmapValue.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as extras + 31 * bitmap; both fields are dereferenced, so hashing
        // needs non-null values.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(bitmap=");
        sb.append(this.bitmap);
        sb.append(", extras=");
        return StringUtil.appendAndClose(sb, this.extras, ')');
    }
}
