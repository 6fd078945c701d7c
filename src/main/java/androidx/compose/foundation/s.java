/*
 * A two-argument composable callback that replays a captured call with the composer and changed
 * mask. Kind 0 calls BasicTooltipKt.d with a BasicTooltipState and Function2 content. Other kinds
 * call ExposedDropdownMenu_androidKt.b with a Function1 and Function3 content.
 */
package androidx.compose.foundation;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class s implements Function2 {
   public final int e;
   public final Modifier d;
   public final int f;
   public final boolean c;
   public final Function h;
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object g;

   /**
    * State and content are stored loosely typed, as Object and Function, so one class serves both
    * kinds; invoke casts them according to b.
    */
   public s(boolean enabled, Object state, Modifier modifier, Function content, int changed, int defaults, int kind) {
      this.b = kind;
      this.c = enabled;
      this.g = state;
      this.d = modifier;
      this.h = content;
      // e and f keep the captured changed and defaults values, while invoke's own changed argument
      // is passed separately, after the composer.
      this.e = changed;
      this.f = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.b) {
         case 0:
            result = BasicTooltipKt.d(
               this.c,
               (BasicTooltipState)this.g,
               this.d,
               (Function2)this.h,
               this.e,
               this.f,
               (Composer)composer,
               (Integer)changed
            );
            break;
         // Any kind other than 0 must be built with a Function1 state and Function3 content, or
         // the casts below throw ClassCastException.
         default:
            result = ExposedDropdownMenu_androidKt.b(
               this.c,
               (Function1)this.g,
               this.d,
               (Function3)this.h,
               this.e,
               this.f,
               (Composer)composer,
               (Integer)changed
            );
      }

      return result;
   }
}
