/*
 * Captures a long, two booleans and an int, and when invoked with a SurfaceView forwards them to
 * AndroidExternalSurface_androidKt.g.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
   public final long b;
   public final boolean e;
   public final boolean c;
   public final int d;

   /**
    * The constructor takes its arguments in an order different from the call made at invoke, so
    * callers must follow this parameter order.
    */
   public f_2(int d, boolean c, long b, boolean e) {
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
   }

   @Override
   public final Object invoke(Object view) {
      return AndroidExternalSurface_androidKt.g(
         this.b, this.c, this.d, this.e, (SurfaceView)view
      );
   }
}
