/*
 * Adapts a platform WindowInsetsAnimation to the AnimationCompat type. The superclass is built
 * with zero values and a null argument, and every getter, as well as setFraction, forwards
 * directly to the wrapped platform animation, so all state lives there.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationCompatImpl extends AnimationCompat {
   public final WindowInsetsAnimation animation;

   public WindowInsetsAnimationCompatImpl(WindowInsetsAnimation animation) {
      super(0, null, 0L);
      this.animation = animation;
   }

   @Override
   public final float getAlpha() {
      return this.animation.getAlpha();
   }

   @Override
   public final long getDurationMillis() {
      return this.animation.getDurationMillis();
   }

   @Override
   public final float getInterpolatedFraction() {
      return this.animation.getInterpolatedFraction();
   }

   @Override
   public final int getTypeMask() {
      return this.animation.getTypeMask();
   }

   @Override
   public final void setFraction(float fraction) {
      this.animation.setFraction(fraction);
   }
}
