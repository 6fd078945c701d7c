/*
 * Single-argument function where b 0 forwards an Int to a ScrollState helper and any other b
 * returns Unit.
 */
package androidx.compose.foundation

public class e2(
  @JvmField public val b: Int,
) : (Any?) -> Any? {
  public override fun invoke(value: Any?): Any? {
    when (this.b) {
      0 -> return ScrollState.d(value as Int)
      else -> return Unit
    }
  }
}
