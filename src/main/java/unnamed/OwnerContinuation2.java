/*
 * Continuation for a suspending SharedHelpers.invokeAll call. Besides result and label, it has
 * fields for a Serializable argument and an Iterator. On resumption it re-enters invokeAll(null,
 * null, this).
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class OwnerContinuation2 extends SuspendContinuation {
   public Object result;
   public int label;
   public Serializable argument;
   public Iterator iterator;
   public final SharedHelpers owner;

   public OwnerContinuation2(SharedHelpers owner, SuspendContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended invocation
      this.label |= Integer.MIN_VALUE;
      return this.owner.invokeAll(null, null, this);
   }
}
