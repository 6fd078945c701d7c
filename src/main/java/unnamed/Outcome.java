/*
 * A result value holding a success flag and an optional exception, plus two shared instances for
 * success and failure without an exception.
 */
package unnamed;

public final class Outcome {
   public static Outcome FAILURE;
   public static Outcome SUCCESS;
   public final boolean success;
   public final Throwable exception;

   public Outcome(Throwable exception, boolean success) {
      super();
      this.success = success;
      this.exception = exception;
   }

   static {
      // When t3.e is true at class load, both shared instances stay null, so callers cannot count
      // on them.
      if (t3.e) {
         FAILURE = null;
         SUCCESS = null;
      } else {
         FAILURE = new Outcome(null, false);
         SUCCESS = new Outcome(null, true);
      }

   }
}
