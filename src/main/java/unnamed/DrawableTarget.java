/*
 * Base for drawable load receivers; subclasses must handle onLoadCleared, and onLoadStarted does
 * nothing by default.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {

    public DrawableRequest request;

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadStarted(Drawable placeholder) {
    }
}
