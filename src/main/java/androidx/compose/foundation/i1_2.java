/*
 * Casts its argument to Long and returns the result of MagnifierNode$onAttach$1.c for it.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;

public final class i1_2 implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return MagnifierNode$onAttach$1.c((Long)value);
   }
}
