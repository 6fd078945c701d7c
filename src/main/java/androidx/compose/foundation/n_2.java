/*
 * Captures one Serializable and forwards it with the argument. Kind 0 treats it as a String that
 * BasicTooltipKt.e applies to a semantics receiver, and other kinds treat it as an int array
 * passed with an N2 to Kc.a.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.inmobi.media.Kc;
import com.inmobi.media.N2;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   /**
    * The field is typed Serializable because both a String and an int array must fit in it.
    */
   public final Serializable c;

   public n_2(Serializable source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.b) {
         case 0:
            result = BasicTooltipKt.e((String)this.c, (SemanticsPropertyReceiver)arg);
            break;
         default:
            result = Kc.a((int[])this.c, (N2)arg);
      }

      return result;
   }
}
