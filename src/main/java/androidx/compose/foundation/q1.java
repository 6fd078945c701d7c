/*
 * A one-argument function selected by kind. Kind 0 hands a CompositionLocalAccessorScope to
 * OverscrollKt.a, and any other kind hands an AnnotatedString annotation to AnnotatedStringKt.e.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;

import kotlin.jvm.functions.Function1;

public final class q1 implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;

   public q1(int kind) {
      this.b = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.b) {
         case 0:
            result = OverscrollKt.a((CompositionLocalAccessorScope)arg);
            break;
         default:
            // The argument is cast without a check, so a nonzero kind given anything but an
            // annotation throws ClassCastException.
            result = AnnotatedStringKt.e((AnnotatedString.Annotation)arg);
      }

      return result;
   }
}
