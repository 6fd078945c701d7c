/*
 * Binds one purpose row of the ad-preferences list. Besides the fields FeatureItemBinding has, it
 * holds a consent Switch and a nested RecyclerView of purposes. The static inflate builds the row
 * from eb_consent_ad_prefs_purpose_item and finds each child by its id, so the layout must contain
 * all seven ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrafen.block.puzzle.games.R;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class PurposeItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView chevron;
    public final Switch consentSwitch;
    public final TextView description;
    public final TextView descriptionLearnMore;
    public final LinearLayout dropdownContent;
    /**
     * This is a list inside a list row, so whoever binds the row must give it its own adapter and
     * layout manager.
     */
    public final RecyclerView purposesList;
    public final TextView title;

    /**
     * The constructor takes the views already found; the inflate below is one way to get them.
     */
    public PurposeItemBinding(ConstraintLayout rootView, ImageView chevron, Switch consentSwitch, TextView description, TextView descriptionLearnMore, LinearLayout dropdownContent, RecyclerView purposesList, TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.consentSwitch = consentSwitch;
        this.description = description;
        this.descriptionLearnMore = descriptionLearnMore;
        this.dropdownContent = dropdownContent;
        this.purposesList = purposesList;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates eb_consent_ad_prefs_purpose_item into [parent] without attaching it. */
    public static PurposeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params and the view is returned
        // unattached for the caller to add. The cast holds only while the layout's root is a
        // ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.eb_consent_ad_prefs_purpose_item, parent, false);
        // requireViewById throws IllegalArgumentException when an id is missing, so a layout
        // without any one of the seven ids fails here rather than later with a null. Each result
        // takes its parameter's type by inference.
        return new PurposeItemBinding(root, root.requireViewById(R.id.chevron), root.requireViewById(R.id.consentSwitch),
                root.requireViewById(R.id.description), root.requireViewById(R.id.descriptionLearnMore),
                root.requireViewById(R.id.dropdownContent), root.requireViewById(R.id.purposesList), root.requireViewById(R.id.title));
    }
}
