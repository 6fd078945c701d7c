/*
 * The continuation frame for TaggedHolder.queryProductDetailsOfType, keeping the product type,
 * product ids, label and resumed result across a suspension.
 */
package unnamed;

import java.util.List;

public final class OwnerContinuation extends la2 {
   public String productType;
   public Object result;
   public int label;
   public List productIds;
   public final TaggedHolder owner;

   public OwnerContinuation(TaggedHolder owner, la2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Calls the query again with null arguments; once label carries the sign bit, the saved
      // frame supplies the real state.
      return this.owner.queryProductDetailsOfType(null, null, this);
   }
}
