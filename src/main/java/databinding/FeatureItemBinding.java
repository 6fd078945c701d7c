/*
 * Holds the views of one feature row of the ad-preferences list. They are a title, a description
 * with a learn-more text, and a dropdown area with a chevron, all under one ConstraintLayout root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class FeatureItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView chevron;
    public final TextView description;
    public final TextView descriptionLearnMore;
    public final LinearLayout dropdownContent;
    public final TextView title;

    /**
     * The views arrive ready-made; this class has no inflate, so the caller must find each view
     * before building it.
     */
    public FeatureItemBinding(ConstraintLayout rootView, ImageView chevron, TextView description, TextView descriptionLearnMore, LinearLayout dropdownContent, TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.description = description;
        this.descriptionLearnMore = descriptionLearnMore;
        this.dropdownContent = dropdownContent;
        this.title = title;
    }

    /**
     * The covariant return gives callers the ConstraintLayout itself, with no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
