/*
 * Single-argument function where b 0 forwards a SurfaceView to a surface helper and returns its
 * result, and any other b yields Unit.
 */
package androidx.compose.foundation

import android.view.SurfaceView

public class e_2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return AndroidExternalSurface_androidKt.f((value as SurfaceView))
      else -> return Unit
    }
  }
}
