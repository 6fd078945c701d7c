/*
 * Expandable list item holder that inflates the partner consent layout, looks up its required
 * child views and keeps them in an ItemBinding. The dropdown content and chevron are also kept in
 * their own fields, and the base holder reads them as the expandable content and the expand icon.
 * The public constructor does the inflation and hands the new view to the private constructor,
 * which does the binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrafen.block.puzzle.games.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Expandable item view holder for AGAP partner.
 */
public final class PartnerItemViewHolder extends ExpandableViewHolder {

    public final ItemBinding binding;
    public final LinearLayout dropdownContent;
    public final ImageView chevron;

    public PartnerItemViewHolder(final ViewGroup parent) {
        this(parent, StringUtil.inflate(parent, R.layout.eb_consent_agap_partner_item, parent, false));
    }

    // Binds the inflated item, failing with the resource name of the first missing child view.
    private PartnerItemViewHolder(final ViewGroup parent, final View view) {
        // The inflated root must be a ConstraintLayout; otherwise the cast throws
        // ClassCastException before any lookup.
        super((ConstraintLayout) view);
        // id is set before each lookup, so on any failure it names the view that was missing.
        int id = R.id.chevron;
        final ImageView chevron = (ImageView) ViewLookup.findChildViewById(R.id.chevron, view);
        if (chevron != null) {
            id = R.id.dropdownContent;
            final LinearLayout dropdownContent = (LinearLayout) ViewLookup.findChildViewById(R.id.dropdownContent, view);
            if (dropdownContent != null) {
                id = R.id.dropdownContentBarrier;
                // The barrier is only checked for presence and is not kept in the binding.
                if ((Barrier) ViewLookup.findChildViewById(R.id.dropdownContentBarrier, view) != null) {
                    id = R.id.mainSwitch;
                    final SwitchMaterial mainSwitch = (SwitchMaterial) ViewLookup.findChildViewById(R.id.mainSwitch, view);
                    if (mainSwitch != null) {
                        id = R.id.privacyPolicyLink;
                        final TextView privacyPolicyLink = (TextView) ViewLookup.findChildViewById(R.id.privacyPolicyLink, view);
                        if (privacyPolicyLink != null) {
                            id = R.id.title;
                            final TextView title = (TextView) ViewLookup.findChildViewById(R.id.title, view);
                            if (title != null) {
                                final ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new ItemBinding(root, chevron, dropdownContent, mainSwitch,
                                        privacyPolicyLink, title);

                                // These getClass calls throw NullPointerException on a null parent
                                // or root, after the binding has been built.
                                parent.getClass();
                                root.getClass();

                                this.dropdownContent = dropdownContent;
                                this.chevron = chevron;
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name held in
        // id; for example, if every view but the title was found, it names the title. If
        // Errors.fail returns, throw null raises NullPointerException, so the constructor never
        // finishes with unset fields.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Returns the dropdown content captured in the constructor, which is non-null once
     * construction succeeds.
     */
    @Override
    public View getExpandableContent() {
        return this.dropdownContent;
    }

    @Override
    public ImageView getExpandIcon() {
        return this.chevron;
    }
}
