/*
 * Sets the stable insets on a WindowInsets.Builder from the given Insets.
 */
package androidx.compose.foundation;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class i2 {
   public static void b(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }
}
