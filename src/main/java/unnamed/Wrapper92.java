/*
 * Wraps a WrappedItem and prints as it, because toString delegates to inner.
 */
package unnamed;

public final class Wrapper92 {
   public final WrappedItem inner;

   public Wrapper92(WrappedItem inner) {
      this.inner = inner;
   }

   @Override
   public final String toString() {
      return this.inner.toString();
   }
}
