/*
 * Concrete FailureBase passing an exception and flag bits straight to its parent.
 */
package unnamed;

public final class FailureWrapper extends FailureBase {
   public FailureWrapper(Exception failure, int flags) {
      super(failure, flags);
   }
}
