/*
 * Holds the views of a list item, fixed at construction: a root LinearLayout plus title and
 * subtitle TextViews.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding {

    public final LinearLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    public ItemLayoutBinding(ConstraintLayout layout, TextView subtitleView, LinearLayout rootView, TextView titleView) {
        this.subtitleView = subtitleView;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    /**
     * Sets the same three fields as the other constructor, but takes the root view as its first
     * argument.
     */
    public ItemLayoutBinding(LinearLayout rootView, TextView subtitleView, TextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
