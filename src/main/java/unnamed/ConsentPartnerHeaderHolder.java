/*
 * Inflates the partner header row for a RecyclerView and binds its three text views into an
 * ItemBinding, failing construction when any of them is absent from the layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrafen.block.puzzle.games.R;

public final class ConsentPartnerHeaderHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public ConsentPartnerHeaderHolder(ViewGroup parent) {
        super(StringUtil.inflate(parent, R.layout.eb_consent_iab_partner_header, parent, false));
        View view = itemView;
        // missingId is moved forward before each lookup, so on failure it names the first view
        // that could not be found.
        int missingId = R.id.description;
        TextView description = (TextView) ViewLookup.findById(R.id.description, view);
        if (description != null) {
            missingId = R.id.learnMore;
            TextView learnMore = (TextView) ViewLookup.findById(R.id.learnMore, view);
            if (learnMore != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewLookup.findById(R.id.title, view);
                if (title != null) {
                    // The root view is cast to ConstraintLayout, so the layout's top element must
                    // be one.
                    this.binding = new ItemBinding((ConstraintLayout) view, description, learnMore, title);
                    return;
                }
            }
        }
        ErrorRaiser.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
