package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import functions.Factory;
import kotlin.jvm.functions.Function3;

public final class l0 implements Function3 {
   public final boolean b;
   public final String c;
   public final Role d;
   public final String e;
   public final Factory f;
   public final Factory g;
   public final boolean h;
   public final Factory i;

   /**
    * Constructor order differs from call order: e and h come last here but are passed fourth and
    * seventh.
    */
   public l0(boolean b, String c, Role d, Factory f, Factory g, Factory i, String e, boolean h) {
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
