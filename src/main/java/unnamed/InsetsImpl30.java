/*
 * Window-insets implementation that answers type queries by converting the type mask with
 * InsetTypes.toPlatformType and asking the wrapped platform WindowInsets, using methods added in
 * Android API 30.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsImpl30 extends WindowInsetsImpl30 {
   /**
    * Shared holder around the platform's WindowInsets.CONSUMED, created with a null first
    * argument.
    */
   public static final WindowInsetsHolder CONSUMED_INSETS = WindowInsetsHolder.wrap(null, WindowInsets.CONSUMED);

   public InsetsImpl30(WindowInsetsHolder impl, WindowInsets insets) {
      super(impl, insets);
   }

   public InsetsImpl30(WindowInsetsHolder impl, InsetsImpl30 other) {
      super(impl, other);
   }

   @Override
   public InsetValues getInsets(int type) {
      android.graphics.Insets insets = this.platformInsets.getInsets(InsetTypes.toPlatformType(type));
      return InsetValues.of(insets);
   }

   @Override
   public InsetValues getInsetsIgnoringVisibility(int type) {
      android.graphics.Insets insets = this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformType(type));
      return InsetValues.of(insets);
   }

   @Override
   public boolean isVisible(int type) {
      // Visibility comes straight from the platform, with no conversion of the result.
      return this.platformInsets.isVisible(InsetTypes.toPlatformType(type));
   }
}
