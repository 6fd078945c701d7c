/*
 * Reacts to window insets for one of several targets, with kind choosing the behaviour. Kind 1
 * pads a view on the edges named in an InsetEdge array. Kind 2 keeps a TemplateActivity's status
 * bars shown and, from API 31, hides its navigation bars. Every other kind passes the insets to
 * the view's own handler. The WindowInsets.Type and isVisible calls used here need API 30.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.lorrafen.block.puzzle.games.TemplateActivity;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
   public final byte kind;
   public final Object target;

   public InsetsListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return view.onApplyWindowInsets(insets); // kind 0 was an ad SDK's own listener
         case 1:
            // Each listed edge sets its padding outright rather than adding to it, so repeated
            // insets passes do not stack padding. Edges without a mapping leave the view alone.
            InsetEdge[] edges = (InsetEdge[])target;
            view.getClass();
            insets.getClass();
            // The keyboard check runs once before the loop, so every bottom edge in the array sees
            // the same keyboard state.
            boolean imeVisible = insets.isVisible(WindowInsets.Type.ime());

            for (InsetEdge edge : edges) {
               switch (InsetEdgeMappings.$EnumSwitchMapping$0[edge.ordinal()]) {
                  case 1: {
                     int top = insets.getInsets(WindowInsets.Type.statusBars()).top;
                     view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
                     break;
                  }
                  case 2: {
                     Insets bottomInsets;
                     // While the keyboard is shown, its inset replaces the system bar inset as the
                     // bottom padding.
                     if (imeVisible) {
                        bottomInsets = insets.getInsets(WindowInsets.Type.ime());
                     } else {
                        bottomInsets = insets.getInsets(WindowInsets.Type.systemBars());
                     }

                     bottomInsets.getClass();
                     int bottom = bottomInsets.bottom;
                     view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                     break;
                  }
                  case 3: {
                     int[] others = new int[3];
                     Insets barInsets = insets.getInsets(WindowInsets.Type.systemBars());
                     barInsets.getClass();
                     Insets cutoutInsets = insets.getInsets(WindowInsets.Type.displayCutout());
                     cutoutInsets.getClass();
                     int right = barInsets.right;
                     others[0] = cutoutInsets.right;
                     others[1] = barInsets.left;
                     others[2] = cutoutInsets.left;
                     // The largest of the four side insets pads both sides equally. For example,
                     // bars right 48, cutout right 0, bars left 0 and cutout left 80 give 80 on
                     // the left and 80 on the right, which keeps content centred.
                     int horizontal = Math.max(Math.max(right, others[0]), Math.max(others[1], others[2]));
                     view.setPadding(horizontal, view.getPaddingTop(), horizontal, view.getPaddingBottom());
                     break;
                  }
                  default:
                     break;
               }
            }

            // The insets are returned unchanged, not consumed.
            return insets;
         case 2:
            Activity activity = (TemplateActivity)target;
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller != null) {
               // A hidden status bar is shown again each time insets arrive.
               if (!insets.isVisible(WindowInsets.Type.statusBars())) {
                  controller.show(WindowInsets.Type.statusBars());
               }

               // The hide and the InsetsControllers.configure call run only while the navigation
               // bars are visible, not on every pass.
               if (Build.VERSION.SDK_INT >= 31 && insets.isVisible(WindowInsets.Type.navigationBars())) {
                  controller.hide(WindowInsets.Type.navigationBars());
                  InsetsControllers.configure(controller);
               }
            }

            // After adjusting the bars, the view still applies the insets through its default
            // handling.
            return view.onApplyWindowInsets(insets);
         default:
            return view.onApplyWindowInsets(insets); // kinds 3+ were an ad SDK's own listener
      }
   }
}
