/*
 * Resumption object for ServiceHolder2.resumeAll: invokeSuspend records the resumed value, sets
 * label's sign bit and calls resumeAll with all three flags false and itself. Any state resumeAll
 * needs on re-entry therefore comes from this object's public fields.
 */
package unnamed;

import java.util.Iterator;

/**
 * 协程代码
 */
public final class ProcessContinuation extends CoroutineContinuation {
   public boolean flagA;
   public boolean flagB;
   public boolean flagZ;
   public Object result;
   public Iterator iterator;
   public int label;
   public final ServiceHolder2 owner;

   public ProcessContinuation(final ServiceHolder2 owner, final CoroutineContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resumeAll(false, false, false, this);
   }
}
