/*
 * Supplies rows to a list view from a MenuModel, leaving out a row for the menu's expanded item
 * when one is set. checkedPosition is recomputed at construction and on every
 * notifyDataSetChanged. getCount and getItem both depend on it, so they stay consistent only while
 * it is current. includeHidden chooses between the refreshed full item list and getVisibleItems.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemListAdapter extends BaseAdapter {
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final MenuModel menu;
    public boolean forceShowIcon;
    /**
     * Index of the expanded item within the refreshed menu.items, or -1 when there is none.
     */
    public int checkedPosition = -1;

    public MenuItemListAdapter(MenuModel menu, LayoutInflater layoutInflater, boolean includeHidden, int itemLayoutRes) {
        this.includeHidden = includeHidden;
        this.inflater = layoutInflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateCheckedPosition();
    }

    /**
     * Searches by reference, not with equals. When there is no expanded item, or it is not in the
     * list, the position resets to -1.
     */
    public final void updateCheckedPosition() {
        final MenuModel menu = this.menu;
        final MenuItemData expanded = menu.expandedItem;
        if (expanded != null) {
            menu.refreshItems();
            final ArrayList items = menu.items;
            final int size = items.size();
            for (int i = 0; i < size; ++i) {
                if ((MenuItemData) items.get(i) == expanded) {
                    this.checkedPosition = i;
                    return;
                }
            }
        }
        this.checkedPosition = -1;
    }

    /**
     * Example: with checkedPosition 2, positions 0 and 1 map to items 0 and 1, and position 2 maps
     * to item 3.
     */
    @Override
    public final MenuItemData getItem(int position) {
        MenuModel builder = this.menu;
        ArrayList items;
        if (this.includeHidden) {
            builder.refreshItems();
            items = builder.items;
        } else {
            items = builder.getVisibleItems();
        }
        int indexInField = this.checkedPosition;
        // The checked item is hidden from the list, so later positions shift by one.
        return (MenuItemData) items.get(indexInField >= 0 && position >= indexInField ? position + 1 : position);
    }

    /**
     * Returns one fewer than the source list when an item is skipped, so getItem never indexes
     * past the end. Example: 5 items with one skipped give 4 rows.
     */
    @Override
    public final int getCount() {
        if (this.includeHidden) {
            this.menu.refreshItems();
            int size = this.menu.items.size();
            if (this.checkedPosition >= 0) {
                --size;
            }
            return size;
        } else {
            int size = this.menu.getVisibleItems().size();
            if (this.checkedPosition >= 0) {
                --size;
            }
            return size;
        }
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Reuses a recycled view when one is given and inflates itemLayoutRes otherwise. A group
     * divider appears when the menu enables dividers and this row's groupId differs from the
     * previous row's. Row 0 compares with itself, so it never gets a divider.
     */
    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        final int id = this.getItem(position).groupId;
        int n2;
        if (position - 1 >= 0) {
            n2 = this.getItem(position - 1).groupId;
        } else {
            n2 = id;
        }
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && id != n2);
        MenuItemView itemView = (MenuItemView) view;

        // Icons are forced on only when forceShowIcon is true; when it is false the view's current
        // setting is left as it is.
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);

        }
        itemView.setItemData(this.getItem(position));
        return view;
    }

    /**
     * Recomputes checkedPosition before notifying observers, so the counts they read next already
     * skip the right item.
     */
    @Override
    public final void notifyDataSetChanged() {
        this.updateCheckedPosition();
        super.notifyDataSetChanged();
    }
}
