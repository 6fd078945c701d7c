/*
 * Sets the system gesture insets on a WindowInsets.Builder from the given Insets value.
 */
package androidx.compose.foundation;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class j2_2 {
   public static void b(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemGestureInsets(insets);
   }
}
