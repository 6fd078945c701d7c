/*
 * Holds a helper that stores a boolean under a name in a property sequence and returns the
 * inspector's properties, plus an o.a_2 implementation.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import io.bidmachine.media3.common.util.o;

public final class k0_2 implements o.a_2 {
   public static ValueElementSequence a(boolean value, ValueElementSequence properties, String name, InspectorInfo info) {
      properties.set(name, value);
      return info.getProperties();
   }

   @Override
   public void invoke(Object listener) {
      ((io.bidmachine.media3.exoplayer.analytics.b_2)listener).getClass();
   }
}
