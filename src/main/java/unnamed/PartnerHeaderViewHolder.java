/*
 * Inflates the analytics partner header row for a RecyclerView and binds its description,
 * pending-restart alert and title views into an ItemLayoutBinding. The lookups run in that order
 * and stop at the first absent view, which is reported by resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrafen.block.puzzle.games.R;

public final class PartnerHeaderViewHolder extends RecyclerView.ViewHolder {

    public final ItemLayoutBinding binding;


    public PartnerHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.eb_consent_analytics_partner_header, parent, false), parent);
    }

    /**
     * Each lookup sets id before checking, so the failure message names the first view that is
     * missing.
     */
    private PartnerHeaderViewHolder(View rootView, ViewGroup parent) {
        super(rootView);
        // Holds the id being looked up, so the exception can name the view that was absent.
        int id = R.id.description;

        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.pendingRestartAlert;
            LinearLayout pendingRestartAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pendingRestartAlert);
            if (pendingRestartAlert != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // The layout's root view must be a ConstraintLayout, or this cast fails.
                    ItemLayoutBinding viewBinding = new ItemLayoutBinding((ConstraintLayout) rootView, description, pendingRestartAlert, title);
                    parent.getClass();
                    this.binding = viewBinding;
                    return;
                }
            }
        }

        // Reached only when one of the three views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
