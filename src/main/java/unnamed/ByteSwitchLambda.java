/*
 * A one-argument lambda that passes the fixed target to one of two kr6 calls on the given scope,
 * with two zero arguments, and always returns the shared o19.a value.
 */
package unnamed;

public final class ByteSwitchLambda extends ComposableLambdaBase implements ValueTransform {
   public final byte mode;
   public final SizedLayout target;

   public ByteSwitchLambda(SizedLayout target, byte mode) {
      super(1);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object scope) {
      byte mode = this.mode;
      o19 unit = o19.a;
      SizedLayout target = this.target;
      // Only mode 2 takes the j call, and any other byte falls through to f.
      switch (mode) {
         case 2:
            kr6.j((kr6)scope, target, 0, 0);
            return unit;
         default:
            kr6.f((kr6)scope, target, 0, 0);
            return unit;
      }
   }
}
