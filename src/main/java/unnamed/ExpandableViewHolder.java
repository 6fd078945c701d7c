/*
 * List row holder that shows or hides an expandable content view to match an ExpandableItem. It
 * animates the row height when the same item changes state. The item is stored as the row's tag,
 * so the next bind can tell a rebind of the same item from a recycled row showing a new one. Only
 * one height animator is tracked, and starting a new one cancels the previous one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

public abstract class ExpandableViewHolder extends androidx.recyclerview.widget.u {
   public ValueAnimator expandAnimator;

   public ExpandableViewHolder(final View view) {
      super(view);
   }

   public abstract ImageView getExpandIcon();

   public abstract View getExpandableContent();

   public final void bindExpandState(final ExpandableItem expandItem) {
      boolean sameItem = EqualityChecks.areEqual(this.itemView.getTag(), expandItem);

      this.itemView.setTag(expandItem);
      this.getExpandIcon().setActivated(expandItem.isExpanded());
      boolean visible;
      if (this.getExpandableContent().getVisibility() == 0) {
         visible = true;
      } else {
         visible = false;
      }

      // Animates when the bound item is unchanged but its expanded state differs from what is
      // shown, or whenever an animator is already tracked; a new item otherwise just snaps its
      // visibility.
      if (visible != expandItem.isExpanded() && sameItem || this.expandAnimator != null) {
         View itemView = this.itemView;
         View content = this.getExpandableContent();
         int startHeight = itemView.getHeight();
         this.getExpandableContent().setVisibility(expandItem.isExpanded() ? 0 : 8);
         // Measures with the current width as an exact size and an unspecified height to get the
         // height the new visibility needs.
         itemView.measure(View.MeasureSpec.makeMeasureSpec(itemView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
         int endHeight = itemView.getMeasuredHeight();
         // When collapsing, the content is made visible again so it stays on screen while the
         // height shrinks to the measured end value.
         if (!expandItem.isExpanded()) {
            this.getExpandableContent().setVisibility(0);
         }

         ValueAnimator animator = ValueAnimator.ofInt(new int[]{startHeight, endHeight});
         if (!itemView.isAttachedToWindow()) {
            if (animator.isRunning()) {
               animator.end();
            }
         } else {
            // Attached rows register an AnimatorDetachListener holding both the row and this
            // animator.
            itemView.addOnAttachStateChangeListener(new AnimatorDetachListener(itemView, animator, (byte)1));
         }

         animator.addUpdateListener(new HeightUpdateListener(itemView, content));
         animator.addListener(new ExpandAnimationListener(itemView, startHeight, expandItem, this));
         animator.setDuration(300L);

         // Cancelling the old animator before storing the new one keeps a single animation driving
         // the row height.
         Animator previous = (Animator)this.expandAnimator;
         if (previous != null) {
            previous.cancel();
         }

         this.expandAnimator = animator;
         animator.start();
      } else if (!sameItem) {
         byte visibility;
         if (expandItem.isExpanded()) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         this.getExpandableContent().setVisibility(visibility);
      }

   }
}
