/*
 * Holds static helpers for building paths and formatting Dp values, and implements o.a_2 for a
 * listener type.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import io.bidmachine.media3.common.util.o;

import java.util.List;

public final class g0_2 implements o.a_2 {
   /**
    * Adds two line segments, closes the path back to its subpath start and returns the builder's
    * node list; starting from a current point, this outlines a triangle.
    */
   public static List a(PathBuilder builder, float x1, float y1, float x2, float y2) {
      builder.lineTo(x1, y1);
      builder.lineTo(x2, y2);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Appends the Dp text form of value, then the suffix.
    */
   public static void b(StringBuilder builder, String suffix, float value) {
      builder.append(Dp.toString_impl(value));
      builder.append(suffix);
   }

   @Override
   public void invoke(Object listener) {
      ((io.bidmachine.media3.exoplayer.analytics.b_2)listener).getClass();
   }
}
