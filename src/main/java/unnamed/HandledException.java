/*
 * Pairs a throwable with a handled flag kept as a volatile int, 1 for handled and 0 otherwise. The
 * flag's field offset is computed once at class load, so it can be reached directly through the
 * shared unsafe accessor.
 */
package unnamed;

public class HandledException {
   public static final long handledOffset;
   public final Throwable exception;
   // Accessed through its offset; the name is looked up reflectively.
   private volatile int _handled$volatile;

   static {
      try {
         // Renaming the flag field breaks this lookup and makes class initialization fail.
         handledOffset = UnsafeAccess.unsafe.objectFieldOffset(HandledException.class.getDeclaredField("_handled$volatile"));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public HandledException(Throwable exception, boolean handled) {
      this.exception = exception;
      this._handled$volatile = handled ? 1 : 0;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final String toString() {
      // Uses the runtime class's simple name, so a subclass prints its own name, for example
      // HandledException[java.io.IOException: x].
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('[');
      builder.append(this.exception);
      builder.append(']');
      return builder.toString();
   }
}
