/*
 * Wraps an ItemSwitchBinding as a RecyclerView view holder whose item view is the binding's root
 * ConstraintLayout.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends androidx.recyclerview.widget.u {
    public final ItemSwitchBinding binding;

    public ConstraintViewHolder(ItemSwitchBinding itemSwitchBinding) {
        super((ConstraintLayout) itemSwitchBinding.root);
        this.binding = itemSwitchBinding;
    }
}
