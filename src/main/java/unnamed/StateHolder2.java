/*
 * Exposes a single StateValue, fixed at construction, as a StateSource.
 */
package unnamed;

public final class StateHolder2 implements StateSource {
   
   public final StateValue target;

   public StateHolder2(StateValue target) {
      this.target = target;
   }
}
