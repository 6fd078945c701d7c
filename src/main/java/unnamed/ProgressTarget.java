/*
 * Load target that restores a progress indicator when its load is cleared. Kind 0 switches the
 * indicator back to determinate and reapplies its stored progress. Any other kind applies its
 * after-hide visibility unless it is set to keep its visibility.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ProgressTarget extends DrawableTarget {
   public final byte kind;
   public final ProgressIndicator indicator;

   public ProgressTarget(ProgressIndicator indicator, byte kind) {
      this.kind = kind;
      this.indicator = indicator;
   }

   @Override
   public final void onLoadCleared(Drawable drawable) {
      byte kind = this.kind;
      ProgressIndicator indicator = this.indicator;
      switch (kind) {
         case 0:
            indicator.setIndeterminate(false);
            indicator.applyProgress(indicator.storedProgress);
            return;
         default:
            if (!indicator.keepVisibility) {
               indicator.setVisibility(indicator.visibilityAfterHide);
            }
            return;
      }

   }
}
