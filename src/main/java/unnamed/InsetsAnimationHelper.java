/*
 * Chooses a window-insets animation backend by API level. From API 30 it uses the platform
 * animation through a compat wrapper, and below that a legacy implementation. setCallback follows
 * the same split: it registers natively on API 30 and above. On older levels it stores a compat
 * callback in a view tag and installs it as the insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.lorrafen.block.puzzle.games.R;

public final class InsetsAnimationHelper {
   public InsetsAnimationImpl impl;

   public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long durationMillis) {
      // API 30 and above wrap a platform animation built by AnimationFactory. Older levels get
      // LegacyInsetsAnimationImpl with the same arguments.
      if(Build.VERSION.SDK_INT >= 30) {
         this.impl = new WindowInsetsAnimationCompatImpl(AnimationFactory.create(typeMask, interpolator, durationMillis));
         return;
      }

      this.impl = new LegacyInsetsAnimationImpl(typeMask, interpolator, durationMillis);
   }

   public static void setCallback(View view, AnimationCallback callback) {
      int sdkInt = Build.VERSION.SDK_INT;
      CompatInsetsCallback compatCallback = null;
      if(sdkInt >= 30) {
         // A null callback clears the platform callback.
         view.setWindowInsetsAnimationCallback(callback != null ? new InsetsAnimationCallback(callback) : null);
         return;
      }

      PathInterpolator interpolator = LegacyInsetsAnimationImpl.DEFAULT_INTERPOLATOR;
      if(callback != null) {
         compatCallback = new CompatInsetsCallback(view, callback);
      }

      // The tag is updated even when the listener below is not installed, so a null callback also
      // clears it.
      view.setTag(R.id.tag_window_insets_animation_callback, compatCallback);
      // Only take over inset dispatch when no other listener is installed on the view.
      if(view.getTag(R.id.tag_compat_insets_dispatch) == null
            && view.getTag(R.id.tag_on_apply_window_listener) == null) {
         // When callback was null, this passes null and removes the insets listener.
         view.setOnApplyWindowInsetsListener(compatCallback);
      }
   }
}
