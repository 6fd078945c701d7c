/*
 * View-binding holder that keeps three views from one of three layouts. Each constructor maps its
 * own layout's views onto the same primary, secondary and tertiary fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemBinding implements ViewBindingMarker {
   public final View tertiaryView;
   public final View secondaryView;
   public final TextView primaryText;

   /**
    * Toggle row: toggle becomes tertiaryView, title primaryText and subtitle secondaryView.
    */
   public ItemBinding(ConstraintLayout layout, ImageView image, LinearLayout container, SwitchMaterial toggle, TextView title, TextView subtitle) {
      this.tertiaryView = toggle;
      this.primaryText = title;
      this.secondaryView = subtitle;
   }

   public ItemBinding(CardView root, CardView card, TextView text) {
      this.tertiaryView = root;
      this.secondaryView = card;
      this.primaryText = text;
   }

   /**
    * Here the third TextView, not a card view, becomes tertiaryView.
    */
   public ItemBinding(ConstraintLayout layout, TextView first, TextView second, TextView third) {
      this.primaryText = first;
      this.secondaryView = second;
      this.tertiaryView = third;
   }
}
