/*
 * Value object pairing window bounds with a density. Equality requires the exact same class, equal
 * bounds and an equal density, and hashCode combines the same two fields, so equal objects hash
 * alike.
 */
package unnamed;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

/**
 * 窗口大小度量数据；
 */
public final class WindowMetrics2 {
    /**
     * 窗口边界；
     */
    public final Bounds bounds;
    /**
     * 窗口密度；
     */
    public final float density;

     /**
      * This constructor wraps the Rect in a new Bounds; the other takes a Bounds as is.
      */
     public WindowMetrics2(float f, Rect rect) {
        Bounds windowBounds = new Bounds(rect);
        bounds = windowBounds;
        density = f;
    }

    /**
     * 获取应用程序窗口边界；
     */
   public final Rect getBounds() {
        Bounds windowBounds = bounds;
        windowBounds.getClass();
        // A fresh Rect is built on each call, so changing it leaves the stored bounds untouched.
        return new Rect(windowBounds.left, windowBounds.top, windowBounds.right, windowBounds.bottom);
   }

    public WindowMetrics2(Bounds by, float f) {
        bounds = by;
        density = f;
    }

    public boolean equals(Object obj) {
        Class objClass = null;
        if(this == obj) {
            return true;
        } else {
            if(obj != null) {
                // A null obj leaves objClass null, so the class check below returns false.
                objClass = obj.getClass();
            }
            if(!(WindowMetrics2.class.equals(objClass))) {
                return false;
            } else {
                ((WindowMetrics2)obj).getClass();
                WindowMetrics2 windowmetrics2 = (WindowMetrics2)obj;
                if(!(Intrinsics.areEqual(bounds, windowmetrics2.bounds))) {
                    return false;
                } else {
                    return (density == windowmetrics2.density);
                }
            }
        }
    }

    public int hashCode() {
        return Float.hashCode(density) + bounds.hashCode() * 31;
    }

    public String toString() {
        return (new StringBuilder()).append("WindowMetrics(_bounds=").append(bounds).append(", density=").append(density).append(")").toString();
    }
}
