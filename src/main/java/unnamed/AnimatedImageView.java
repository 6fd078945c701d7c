/*
 * An ImageView that forwards its own animation start and end callbacks to an optional listener
 * field and recolours shape backgrounds in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {
   /**
    * Set by the owner; while it is null the callbacks run only the ImageView defaults.
    */
   public Animation.AnimationListener animationListener;

   public AnimatedImageView(Context context) {
      super(context);
   }

   @Override
   public final void onAnimationEnd() {
      super.onAnimationEnd();
      // The listener receives the view's current animation, which may be null.
      Animation.AnimationListener listener = this.animationListener;
      if (listener != null) {
         listener.onAnimationEnd(this.getAnimation());
      }
   }

   @Override
   public final void onAnimationStart() {
      super.onAnimationStart();
      Animation.AnimationListener listener = this.animationListener;
      if (listener != null) {
         listener.onAnimationStart(this.getAnimation());
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public final void setBackgroundColor(int color) {
      // Only a ShapeDrawable background has its paint colour changed. With any other background,
      // or none, nothing changes, because the superclass method is not called.
      if (this.getBackground() instanceof ShapeDrawable) {
         ((ShapeDrawable)this.getBackground()).getPaint().setColor(color);
      }
   }
}
