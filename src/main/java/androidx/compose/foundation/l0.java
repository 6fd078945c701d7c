/*
 * Captures clickable settings (an enabled flag, two strings, a Role, a flag h and three callbacks)
 * and on invoke passes them, with the modifier, composer and changed mask, to ClickableKt.c.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class l0 implements Function3 {
   public final boolean b;
   public final String c;
   public final Role d;
   public final String e;
   public final Function0 f;
   public final Function0 g;
   public final boolean h;
   public final Function0 i;

   /**
    * The constructor order differs from the field order: callbacks f, g and i come before string e
    * and flag h, so callers must match this signature, not the field list.
    */
   public l0(boolean b, String c, Role d, Function0 f, Function0 g, Function0 i, String e, boolean h) {
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
      this.i = i;
   }

   @Override
   public final Object invoke(Object modifier, Object composer, Object changed) {
      // The boxed changed argument is cast to Integer, so any other type throws
      // ClassCastException.
      return ClickableKt.c(
         this.b,
         this.c,
         this.d,
         this.e,
         this.f,
         this.g,
         this.h,
         this.i,
         (Modifier)modifier,
         (Composer)composer,
         (Integer)changed
      );
   }
}
