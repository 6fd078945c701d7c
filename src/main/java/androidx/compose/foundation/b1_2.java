/*
 * A no-argument supplier whose constructor kind picks the call: zero returns IndicationKt.a(), and
 * any nonzero kind returns m.a() from the imported compose package.
 */
package androidx.compose.foundation;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m;

import kotlin.jvm.functions.Function0;

public final class b1_2 implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int b;

   public b1_2(int kind) {
      this.b = kind;
   }

   @Override
   public final Object invoke() {
      return this.b != 0 ? m.a() : IndicationKt.a();
   }
}
