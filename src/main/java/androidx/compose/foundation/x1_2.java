/*
 * Captures two ints and a Placeable, and when given a placement scope calls ScrollNode.c with
 * them.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class x1_2 implements Function1 {
   public final int d;
   public final int c;
   public final Placeable b;

   public x1_2(int c, int d, Placeable b) {
      this.b = b;
      this.c = c;
      this.d = d;
   }

   @Override
   public final Object invoke(Object scope) {
      // The arguments go in the order c, b, d, not the constructor's order c, d, b.
      return ScrollNode.c(this.c, this.b, this.d, (Placeable.PlacementScope)scope);
   }
}
