/*
 * Thread pool built from a thread factory, with a mutable sequence counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class SequencedThreadPool extends BaseThreadPool {
   public long sequence = 0L;

   public SequencedThreadPool(ThreadFactory factory) {
      super(factory);
   }
}
