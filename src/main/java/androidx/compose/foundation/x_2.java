/*
 * Pairs a composer helper with a CancellationHandle whose cancel calls Companion.a.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class x_2 implements CancellationHandle {
   /**
    * Runs content, then closes the current node with endNode, and afterwards reports whether
    * tracing is in progress; an open node must exist when this is called.
    */
   public static boolean a(Composer composer, int changed, Function2 content) {
      content.invoke(composer, changed);
      composer.endNode();
      return ComposerKt.isTraceInProgress();
   }

   @Override
   public void cancel() {
      Companion.a();
   }
}
