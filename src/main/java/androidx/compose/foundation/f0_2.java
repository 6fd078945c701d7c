/*
 * Wraps one captured object in a one-argument function. Kind 0 passes a BorderModifierNode and a
 * CacheDrawScope to BorderModifierNode.b, kind 1 hands both objects untyped to ComposerImpl.e, and
 * other kinds cast them for c_2$a.a.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.draw.CacheDrawScope;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2$a;

import kotlin.jvm.functions.Function1;

public final class f0_2 implements Function1 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;

   public f0_2(Object source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.b) {
         case 0:
            result = BorderModifierNode.b((BorderModifierNode)this.c, (CacheDrawScope)arg);
            break;
         case 1:
            // No casts are made here, so this kind accepts whatever object and argument types
            // ComposerImpl.e accepts.
            result = ComposerImpl.e(this.c, arg);
            break;
         default:
            // Two different classes share the simple name c_2, so both casts are fully qualified.
            result = c_2$a.a(
               (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2)this.c,
               (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)arg
            );
      }

      return result;
   }
}
