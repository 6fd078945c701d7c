package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrafen.block.puzzle.games.R;

public final class PartnerHeaderViewHolder extends androidx.recyclerview.widget.u {

    public final ItemLayoutBinding binding;


    public PartnerHeaderViewHolder(ViewGroup parent) {
        this(StringUtil.inflate(parent, R.layout.eb_consent_analytics_partner_header, parent, false), parent);
    }

    /**
     * Each lookup sets iD before checking, so the failure message names the first view that is
     * missing.
     */
    private PartnerHeaderViewHolder(View inflate, ViewGroup parent) {
        super(inflate);
        int iD = R.id.description;

        TextView mTvDesc = (TextView) IntentUtils.findChildViewById(R.id.description, inflate);
        if (mTvDesc != null) {
            iD = R.id.pendingRestartAlert;
            LinearLayout mTvAlert = (LinearLayout) IntentUtils.findChildViewById(R.id.pendingRestartAlert, inflate);
            if (mTvAlert != null) {
                iD = R.id.title;
                TextView mTvTitle = (TextView) IntentUtils.findChildViewById(R.id.title, inflate);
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
        NoSuchElementHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(iD)));
        throw null;
    }
}
