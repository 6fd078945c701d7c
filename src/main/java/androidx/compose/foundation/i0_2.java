/*
 * Pairs a captured object with a one-argument function. Kind 0 applies a String to a semantics
 * receiver via CanvasKt.b, and other kinds pass an ad event to the fragment's handleEvent.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import ads.AdEvent;

import com.lorrafen.ads.fragmentation.InMobiFragment;

import kotlin.jvm.functions.Function1;

public final class i0_2 implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;

   public i0_2(Object source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.b) {
         case 0:
            result = CanvasKt.b((String)this.c, (SemanticsPropertyReceiver)arg);
            break;
         default:
            // Here the stored object must be the fragment, whereas kind 0 needs a String, so the
            // type given to the constructor depends on kind.
            result = InMobiFragment.handleEvent((InMobiFragment)this.c, (AdEvent)arg);
      }

      return result;
   }
}
