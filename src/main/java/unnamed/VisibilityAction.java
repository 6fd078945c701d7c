/*
 * Holds one View and a type byte that chooses, each time invoke runs, whether the view is
 * returned, hidden or shown.
 */
package unnamed;

import android.view.View;

public final class VisibilityAction implements Action {
   public final View view;
   public final byte type;

   public VisibilityAction(View view, byte type) {
      this.type = type;
      this.view = view;
   }

   // type 0 returns the view, type 1 hides it, any other type shows it
   @Override
   public final Object invoke() {
      Object result;
      View target;
      switch(this.type) {
      case 0:
         result = this.view;
         break;
      case 1:
         target = this.view;
         // 8 is View.GONE, so the view also gives up its layout space.
         target.setVisibility(8);
         result = Unit.INSTANCE;
         break;
      case 2:
         target = this.view;
         // 0 is View.VISIBLE.
         target.setVisibility(0);
         result = Unit.INSTANCE;
         break;
      // Any unlisted type shows the view, just like type 2.
      default:
         target = this.view;
         target.setVisibility(0);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
