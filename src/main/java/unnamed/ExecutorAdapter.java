/*
 * Adapts a standard ExecutorService to the zzaco interface by forwarding each execute call
 * straight to it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaco;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorAdapter implements zzaco {
   public final Executor executor;

   public ExecutorAdapter(ExecutorService executorService) {
      super();
      this.executor = executorService;
   }

   @Override
   public final void execute(Runnable runnable) {
      // Threading and rejection follow the wrapped executor; nothing is queued in this class.
      this.executor.execute(runnable);
   }
}
