/*
 * Forwards a placement scope to ImageKt$Image$1$1.a and returns its result, holding no state of
 * its own.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class a1_2 implements Function1 {
   @Override
   public final Object invoke(Object scope) {
      return ImageKt$Image$1$1.a((Placeable.PlacementScope)scope);
   }
}
