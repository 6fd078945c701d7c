/*
 * Reads one constraint state from an XML element and tests whether a size falls inside its bounds.
 * The constructor walks the element's styled attributes: one optional layout reference, inflated
 * once to capture its constraints, and up to four size bounds. matches then checks a width and a
 * height against whichever bounds were set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintState {
    /**
     * Bounds are in pixels as returned by getDimension; NaN, the initial value, means that side is
     * unbounded.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public int layoutId = -1;
    public LayoutConstraints constraintSet;

    public ConstraintState(Context context, XmlResourceParser xmlResourceParser) {
        this.minWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.maxWidth = Float.NaN;
        this.maxHeight = Float.NaN;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableIds.stateVariantAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // Index 0 is a resource reference; only a layout resource is inflated, and its root
            // view must be a ConstraintLayout or the cast throws.
            if (index == 0) {
                int resourceId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                this.layoutId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    LayoutConstraints constraints = new LayoutConstraints();
                    this.constraintSet = constraints;
                    constraints.captureFrom((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == 1) {
                this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
            } else if (index == 2) {
                this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
            } else if (index == 3) {
                this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
            } else if (index == 4) {
                this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Releases the TypedArray after all indices are read; it must not be used afterwards.
        obtainStyledAttributes.recycle();
    }

    /**
     * Bounds are inclusive and NaN ones are skipped: with only minWidth 600 set, matches(600, 100)
     * is true and matches(599, 100) is false.
     */
    public final boolean matches(float f, float f2) {
        if (Float.isNaN(this.minWidth) || f >= this.minWidth) {
            return (Float.isNaN(this.minHeight) || f2 >= this.minHeight) && (Float.isNaN(this.maxWidth) || f <= this.maxWidth) && (Float.isNaN(this.maxHeight) || f2 <= this.maxHeight);
        }
        return false;
    }
}
