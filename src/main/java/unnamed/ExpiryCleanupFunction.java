/*
 * Callback that receives a Throwable. Mode 0 passes the handle and the error to
 * CleanUpWhenOpportunityExpires.a and returns its result; any other mode completes the handle with
 * null and returns Unit.
 */
package unnamed;

import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires;

public final class ExpiryCleanupFunction implements ValueTransform {
   public final byte mode;
   public final ProcessKillerHandle handle;

   public ExpiryCleanupFunction(ProcessKillerHandle handle, byte mode) {
      this.mode = mode;
      this.handle = handle;
   }

   @Override
   public final Object invoke(Object input) {
      byte mode = this.mode;
      ProcessKillerHandle handle = this.handle;
      Throwable error = (Throwable)input;
      switch (mode) {
         case 0:
            return CleanUpWhenOpportunityExpires.a(handle, error);
         default:
            handle.complete(null);
            return Unit.INSTANCE;
      }
   }
}
