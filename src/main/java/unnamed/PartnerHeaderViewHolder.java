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
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.eb_consent_analytics_partner_header, parent, false), parent);
    }

    /**
     * Each lookup sets iD before checking, so the failure message names the first view that is
     * missing.
     */
    private PartnerHeaderViewHolder(View inflate, ViewGroup parent) {
        super(inflate);
        int iD = R.id.description;

        TextView mTvDesc = (TextView) ViewBindings.findChildViewById(inflate, R.id.description);
        if (mTvDesc != null) {
            iD = R.id.pendingRestartAlert;
            LinearLayout mTvAlert = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pendingRestartAlert);
            if (mTvAlert != null) {
                iD = R.id.title;
                TextView mTvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (mTvTitle != null) {
                    ItemLayoutBinding viewBinding = new ItemLayoutBinding((ConstraintLayout) inflate, mTvDesc, mTvAlert, mTvTitle);
                    parent.getClass();
                    this.binding = viewBinding;
                    return;
                }
            }
        }

        // fail throws, so execution never reaches the throw below. It only satisfies definite
        // assignment of the final binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(iD)));
    }
}
