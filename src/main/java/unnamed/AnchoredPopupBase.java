/*
 * Base for popup menus that show a list adapter next to an anchor view. Subclasses supply
 * placement through the abstract setters. The static measureContentWidth sizes a popup from its
 * widest row, and onItemClick sends a tapped row back to the menu that owns the adapter. The
 * ListMenu hooks do nothing here: initialize is empty, and isEnabled and canShow always return
 * false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class AnchoredPopupBase
        implements ListMenu, AdController, AdapterView.OnItemClickListener {

    public Rect bounds;

    /**
     * Measures every adapter row with unspecified width and height and returns the widest,
     * stopping early at parentWidth. Example: rows 120, 180 and 350 wide with parentWidth 300
     * return 300 at the third row. Rows 120 and 180 return 180, and an empty adapter returns 0.
     */
    public static int measureContentWidth(
            ListAdapter listAdapter,
            Context context,
            int parentWidth
    ) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        FrameLayout dummyParent = null;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            int positionType = listAdapter.getItemViewType(i);
            // A view is only handed back to getView for reuse when it has the same view type, so
            // the cached view is dropped whenever the type changes.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            // One throwaway parent is created lazily and reused for every row, so rows can inflate
            // their layout params without a real container.
            if (dummyParent == null) {
                dummyParent = new FrameLayout(context);
            }
            itemView = listAdapter.getView(i, itemView, dummyParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= parentWidth) {
                return parentWidth;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final void initialize(Context context, MenuBuilder menu) {
    }

    public void onMenuBuilderSet(MenuBuilder menu) {
    }

    @Override
    public final boolean isEnabled(MenuEntry item) {
        return false;
    }

    @Override
    public final boolean canShow(MenuEntry item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
        MenuAdapter menuAdapter;
        // Header or footer rows wrap the adapter, so the wrapper is peeled off to reach the
        // MenuAdapter and its menu. The item itself is still read from the outer adapter, because
        // index counts header rows.
        if (adapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) adapter;
        }
        int flags = 0;
        // Nested popups pass flag 0x4 to performItemAction; every other popup passes 0.
        if (this instanceof NestedMenuPopup) {
            flags = 0x4;
        }
        menuAdapter.menu.performItemAction((MenuItem) adapter.getItem(index), this, flags);
    }

    public abstract void setAnchorView(View anchorView);

    public abstract void setDropDownGravity(int i);

    public abstract void setForceShowIcon(boolean b);

    public abstract void setHorizontalOffset(int i);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean b);

    public abstract void setVerticalOffset(int i);
}
