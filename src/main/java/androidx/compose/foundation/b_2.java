/*
 * Captures two objects and forwards them, with the call argument, to a static helper picked by
 * kind. Kind 0 hands an interaction source, a press-cancel interaction and a Throwable to
 * AbstractClickableNode.c; other kinds hand an embedding callback, an EmbeddingCompat and a List
 * to EmbeddingCompat.a.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;
   public final Object d;

   public b_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.b) {
         case 0:
            // The Throwable is the invoke argument; casting null succeeds in Java, so a null
            // argument reaches the helper unchanged.
            result = AbstractClickableNode.c(
               (MutableInteractionSource)this.c, (PressInteraction.Cancel)this.d, (Throwable)arg
            );
            break;
         default:
            // Any nonzero kind must have been constructed with an embedding callback first and an
            // EmbeddingCompat second, matching this cast order.
            result = EmbeddingCompat.a(
               (EmbeddingInterfaceCompat.EmbeddingCallbackInterface)this.c, (EmbeddingCompat)this.d, (List)arg
            );
      }

      return result;
   }
}
