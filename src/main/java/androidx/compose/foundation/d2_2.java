/*
 * Adapts ScrollState.b to a two-argument function whose first argument is a SaverScope and whose
 * second is the ScrollState.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class d2_2 implements Function2 {
   @Override
   public final Object invoke(Object scope, Object state) {
      return ScrollState.b((SaverScope)scope, (ScrollState)state);
   }
}
