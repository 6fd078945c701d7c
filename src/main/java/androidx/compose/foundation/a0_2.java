/*
 * Adapts a one-argument function to two static helpers chosen by the integer given at
 * construction: kind 0 treats the argument as a ContentDrawScope for BorderKt.b, and any nonzero
 * kind treats it as a WindowInsetsHolder.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class a0_2 implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;

   public a0_2(int kind) {
      this.b = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      return this.b != 0 ? WindowInsetsPadding_androidKt.l((WindowInsetsHolder)arg) : BorderKt.b((ContentDrawScope)arg);
   }
}
