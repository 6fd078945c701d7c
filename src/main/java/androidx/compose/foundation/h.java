/*
 * A one-argument function that picks its body by kind. Kind 0 passes a Context to
 * AndroidExternalSurface_androidKt.c, and other kinds narrow a coroutine context element to a
 * Dispatcher.
 */
package androidx.compose.foundation;

import android.content.Context;

import context.CoroutineContext;

import coroutines.Dispatcher;

import kotlin.jvm.functions.Function1;

public final class h implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;

   public h(int kind) {
      this.b = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.b) {
         case 0:
            result = AndroidExternalSurface_androidKt.c((Context)arg);
            break;
         default:
            CoroutineContext.Element element = (CoroutineContext.Element)arg;
            // An element that is not a Dispatcher yields null rather than throwing, so callers of
            // nonzero kinds must handle a null result.
            if (!(element instanceof Dispatcher)) {
               element = null;
            }

            result = (Dispatcher)element;
      }

      return result;
   }
}
