/*
 * Records a Dp value under the given name in a property sequence, boxing the float first, then
 * returns the inspector's property sequence.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

public final class d1 {
   public static ValueElementSequence a(float value, ValueElementSequence properties, String name, InspectorInfo info) {
      properties.set(name, Dp.box_impl(value));
      return info.getProperties();
   }
}
