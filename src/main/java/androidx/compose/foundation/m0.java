/*
 * Holds an enabled flag, two strings, a Role and three callbacks, and forwards them with the
 * modifier, composer and changed mask to ClickableKt.d; unlike l0, it carries no second boolean.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class m0 implements Function3 {
   public final boolean b;
   public final String c;
   public final Role d;
   public final String e;
   public final Function0 f;
   public final Function0 g;
   public final Function0 h;

   /**
    * String e comes last in the constructor, after the three callbacks, so positional callers must
    * follow this order rather than the field order.
    */
   public m0(boolean b, String c, Role d, Function0 f, Function0 g, Function0 h, String e) {
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
   }

   @Override
   public final Object invoke(Object modifier, Object composer, Object changed) {
      return ClickableKt.d(
         this.b,
         this.c,
         this.d,
         this.e,
         this.f,
         this.g,
         this.h,
         (Modifier)modifier,
         (Composer)composer,
         (Integer)changed
      );
   }
}
