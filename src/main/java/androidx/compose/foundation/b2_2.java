/*
 * Binds one object to a no-argument function, and the kind chooses whether invoke passes it to
 * ScrollState.c or to SafeWindowLayoutComponentProvider.d.
 */
package androidx.compose.foundation;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class b2_2 implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;

   public b2_2(Object source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.b) {
         case 0:
            result = ScrollState.c((ScrollState)this.c);
            break;
         // Every kind other than 0 lands here, so the stored object must be a
         // SafeWindowLayoutComponentProvider or the cast throws ClassCastException.
         default:
            result = SafeWindowLayoutComponentProvider.d((SafeWindowLayoutComponentProvider)this.c);
      }

      return result;
   }
}
