/*
 * Forwards a TextureView to AndroidExternalSurface_androidKt.a and returns its result, keeping no
 * state.
 */
package androidx.compose.foundation;

import android.view.TextureView;

import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
   @Override
   public final Object invoke(Object view) {
      return AndroidExternalSurface_androidKt.a((TextureView)view);
   }
}
