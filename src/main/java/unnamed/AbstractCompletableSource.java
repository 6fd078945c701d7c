/*
 * Subscribes an observer through doSubscribe, whose default signals an empty handle and then
 * completes at once. A NullPointerException passes through unchanged. Any other failure first goes
 * to the fatal check and the error hook. It is then wrapped as a NullPointerException with the
 * original as its cause and rethrown unchecked.
 */
package unnamed;

public abstract class AbstractCompletableSource {
   public final void subscribe(CompletionObserver observer) {
      try {
         try {
            this.doSubscribe(observer);
            return;
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            AppUtils.rethrowFatal(e);
            DeviceUtils.onError(e);
            NullPointerException wrapped = new NullPointerException(
                    "Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void doSubscribe(CompletionObserver observer) {
      observer.onSubscribe(EmptyHandle.INSTANCE);
      observer.onComplete();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
