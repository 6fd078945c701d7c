package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class c1_2 implements Function3 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;
   public final Object d;

   public c1_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   /**
    * Arguments come as modifier, composer, changed flags; changed must be an Integer or the cast
    * throws.
    */
   @Override
   public final Object invoke(Object modifier, Object composer, Object changed) {
      Object result;
      switch (this.b) {
         // Kind 0 pairs an Indication with an InteractionSource; any other kind reads c and d as
         // Function0 and Function1.
         case 0:
            result = IndicationKt.b((Indication)this.c, (InteractionSource)this.d, (Modifier)modifier, (Composer)composer, (Integer)changed);
            break;
         default:
            result = SelectionMagnifierKt.a((Function0)this.c, (Function1)this.d, (Modifier)modifier, (Composer)composer, (Integer)changed);
      }

      return result;
   }
}
