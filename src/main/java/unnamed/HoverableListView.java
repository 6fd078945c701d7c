/*
 * A menu list view that reports hover enter and exit for each menu item to a HoverListener and
 * maps the horizontal arrow keys to opening a submenu or closing the menu. The constructor fixes
 * which arrow counts as forward from the layout direction. Both event handlers unwrap a
 * HeaderViewListAdapter to reach the MenuListAdapter and its menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverableListView extends BaseListView {
   /**
    * Key code that opens the selected item's submenu: DPAD_RIGHT (22) normally, DPAD_LEFT (21) in
    * right-to-left layouts; backKey holds the other arrow.
    */
   public final byte forwardKey;
   public final byte backKey;
   public HoverListener hoverListener;
   /**
    * Item last reported as entered, compared by identity to detect a change; null while nothing is
    * hovered.
    */
   public MenuItemEntry hoveredItem;

   public HoverableListView(final Context context, final boolean b) {
      super(context, b);
      // Layout direction 1 is right-to-left, where the two arrow keys swap roles.
      if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
         this.forwardKey = 21;
         this.backKey = 22;
      } else {
         this.forwardKey = 22;
         this.backKey = 21;
      }
   }

   @Override
   public final boolean onHoverEvent(final MotionEvent motionEvent) {
      if (this.hoverListener != null) {
         ListAdapter adapter = this.getAdapter();
         MenuListAdapter adapter2;
         int headersCount;
         if (adapter instanceof HeaderViewListAdapter) {
            final HeaderViewListAdapter r5 = (HeaderViewListAdapter) adapter;
            headersCount = r5.getHeadersCount();
            adapter2 = (MenuListAdapter) r5.getWrappedAdapter();
         } else {
            adapter2 = (MenuListAdapter) adapter;
            headersCount = 0;
         }

         MenuItemEntry item = null;
         int action = motionEvent.getAction();
         // Action 10 is ACTION_HOVER_EXIT: item stays null, so the previously hovered item still
         // gets its exit call.
         if (action != 10) {
            int pointToPosition = this.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
            if (pointToPosition != -1) {
               // List positions include header rows, so headers are subtracted to get an adapter
               // index: with 2 headers, position 5 maps to item 3, while a header row goes
               // negative and hovers nothing.
               int n = pointToPosition - headersCount;
               if (n >= 0) {
                  if (n < adapter2.getCount()) {
                     item = adapter2.getItem(n);
                  }
               }
            }
         }

         final MenuItemEntry hoveredItem = this.hoveredItem;
         if (hoveredItem != item) {
            MenuModel menu = adapter2.menu;
            // The exit for the old item is sent before the enter for the new one.
            if (hoveredItem != null) {
               this.hoverListener.onItemHoverExit(menu, hoveredItem);
            }

            this.hoveredItem = item;
            if (item != null) {
               this.hoverListener.onItemHoverEnter(menu, item);
            }
         }
      }

      return super.onHoverEvent(motionEvent);
   }

   @Override
   public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
      MenuListAdapter adapter2;
      unwrapped: {
         final ListMenuItemView listMenuItemView = (ListMenuItemView) this.getSelectedView();
         final int forwardKey = this.forwardKey;
         // The forward key is consumed whenever an item is selected, even if that item is disabled
         // or has no submenu.
         if (listMenuItemView != null && n == forwardKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
               this.performItemClick(listMenuItemView, this.getSelectedItemPosition(), this.getSelectedItemId());
            }

            return true;
         }

         if (listMenuItemView != null && n == this.backKey) {
            // The back key clears the selection, closes the unwrapped adapter's menu with
            // close(false) and consumes the event; the labeled break leads to the same close.
            this.setSelection(-1);
            final ListAdapter adapter = this.getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
               adapter2 = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
               break unwrapped;
            } else {
               adapter2 = (MenuListAdapter) adapter;
            }

            adapter2.menu.close(false);
            return true;
         }

         return super.onKeyDown(n, keyEvent);
      }

      adapter2.menu.close(false);
      return true;
   }

   public void setHoverListener(final HoverListener hoverListener) {
      this.hoverListener = hoverListener;
   }
}
