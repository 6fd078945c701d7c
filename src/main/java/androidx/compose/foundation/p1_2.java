/*
 * A no-argument supplier with no captured object: kind 0 returns
 * OverscrollConfiguration_androidKt.a(), and any other kind returns q.b().
 */
package androidx.compose.foundation;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q;

import kotlin.jvm.functions.Function0;

public final class p1_2 implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int b;

   public p1_2(int kind) {
      this.b = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.b) {
         case 0:
            result = OverscrollConfiguration_androidKt.a();
            break;
         // Every nonzero kind falls into this branch.
         default:
            result = q.b();
      }

      return result;
   }
}
