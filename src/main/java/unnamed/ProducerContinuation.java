/*
 * Keeps the resumed value, sets the top bit of label, and calls RemoteConfigLoader.load again with
 * itself as continuation.
 */
package unnamed;

public final class ProducerContinuation extends la2 {
   public int label;
   public Object result;
   public final RemoteConfigLoader owner;

   public ProducerContinuation(RemoteConfigLoader owner, la2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
