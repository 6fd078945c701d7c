/*
 * RecyclerView adapter for a single-choice list of sub-setting strings, used by three settings
 * controls. type picks the control class, the view holder class and the layout. Types 0 and 1 use
 * exo_styled_sub_settings_list_item with two different holder classes, and any other value uses
 * the bm_ layout with io.bidmachine.media3.ui.j. Each row shows its label and is marked selected,
 * with its check view visible, only when its position equals selectedIndex. Each row also gets a
 * click listener that carries this adapter, its position and the type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.block.puzzle.games.R;

public final class SubSettingsAdapter extends androidx.recyclerview.widget.l {
    public final String[] items;
    public final FrameLayout layout;
    /**
     * Position of the checked row. It starts at 0, so the first row shows as selected until this
     * is changed.
     */
    public int selectedIndex;
    /**
     * Chooses the layout cast, the holder class and the click listener variant. It must match the
     * FrameLayout subclass passed in, or onCreateViewHolder throws ClassCastException.
     */
    public final byte type;
    public final float[] values;

    public SubSettingsAdapter(FrameLayout frameLayout, String[] items, float[] values, byte b) {
        super();
        this.type = b;
        this.layout = frameLayout;
        this.items = items;
        this.values = values;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.length;
            case 1:
                return this.items.length;
            default:
                return this.items.length;
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.u holder, int index) {
        switch (this.type) {
            case 0: {
                SubSettingViewHolder viewHolder = (SubSettingViewHolder) holder;
                // Positions come from getItemCount, so this guard normally passes. Past the end,
                // the label would keep whatever text the recycled holder had.
                if (index < this.items.length) {
                    viewHolder.textView.setText(this.items[index]);
                }
                if (index == this.selectedIndex) {
                    viewHolder.itemView.setSelected(true);
                    // Visibility 0 is VISIBLE and 4 is INVISIBLE, so a hidden check mark still
                    // keeps its space and rows stay aligned.
                    viewHolder.checkView.setVisibility(0);
                } else {
                    viewHolder.itemView.setSelected(false);
                    viewHolder.checkView.setVisibility(4);
                }
                // A new listener is set on every bind and carries the bound position, so a
                // recycled row reports its current index.
                viewHolder.itemView.setOnClickListener(new SubSettingClickListener(this, index, (byte) 0));
                return;
            }
            case 1: {
                StyledSubSettingViewHolder viewHolder = (StyledSubSettingViewHolder) holder;
                if (index < this.items.length) {
                    viewHolder.textView.setText(this.items[index]);
                }
                if (index == this.selectedIndex) {
                    viewHolder.itemView.setSelected(true);
                    viewHolder.checkView.setVisibility(0);
                } else {
                    viewHolder.itemView.setSelected(false);
                    viewHolder.checkView.setVisibility(4);
                }
                viewHolder.itemView.setOnClickListener(new SubSettingClickListener(this, index, (byte) 1));
                return;
            }
            default: {
                // Any type other than 0 and 1 lands here and binds the same way as the two
                // branches above.
                io.bidmachine.media3.ui.j viewHolder = (io.bidmachine.media3.ui.j) holder;
                if (index < this.items.length) {
                    viewHolder.e.setText(this.items[index]);
                }
                if (index == this.selectedIndex) {
                    viewHolder.itemView.setSelected(true);
                    viewHolder.f.setVisibility(0);
                } else {
                    viewHolder.itemView.setSelected(false);
                    viewHolder.f.setVisibility(4);
                }
                viewHolder.itemView.setOnClickListener(new SubSettingClickListener(this, index, (byte) 2));
                return;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.u onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                // Inflated against the parent without attaching, because RecyclerView attaches
                // rows itself.
                View inflate = LayoutInflater.from(((SettingsControlView) this.layout).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
                return new SubSettingViewHolder(inflate);
            }
            case 1: {
                View inflate = LayoutInflater.from(((StyledSettingsControlView) this.layout).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
                return new StyledSubSettingViewHolder(inflate);
            }
            default: {
                // The bm_ layout is used only by this default branch.
                View inflate = LayoutInflater.from(((io.bidmachine.media3.ui.m) this.layout).getContext()).inflate(R.layout.bm_exo_styled_sub_settings_list_item, parent, false);
                return new io.bidmachine.media3.ui.j(inflate);
            }
        }
    }

}
