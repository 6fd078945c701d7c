/*
 * Binds a PurposeItemBinding row to ExpandableViewHolder by giving it the binding's root view,
 * expand icon and expandable content.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ConstraintViewHolder2 extends ExpandableViewHolder {
    public final PurposeItemBinding binding;

    public ConstraintViewHolder2(PurposeItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public final ImageView getExpandIcon() {
        return binding.expandIcon;
    }

    @Override
    public final View getExpandableContent() {
        return binding.expandableContent;
    }
}
