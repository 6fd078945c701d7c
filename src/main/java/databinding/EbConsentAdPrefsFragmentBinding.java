/*
 * Holds direct references to the ad-preferences screen's views, so code reads them without
 * lookups. buttons is a nested binding whose own root sits inside rootView.
 */
package databinding;

import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of one consent ad-preferences layout, as a generated view binding holds them. */
public final class EbConsentAdPrefsFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ButtonsPanelBinding buttons;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * Nothing here inflates, finds or null-checks the views; whoever builds the binding supplies
     * each one.
     */
    public EbConsentAdPrefsFragmentBinding(ConstraintLayout rootView, ButtonsPanelBinding buttons, RecyclerView list, ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.list = list;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
