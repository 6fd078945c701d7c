/*
 * A FutureTask with an ordering given by compareTo: background tasks sort ahead of the others, and
 * tasks with the same flag sort by a global creation index taken from zzhz.l. Both constructors
 * take the next index, log through the owner if it reaches Long.MAX_VALUE, and store a name.
 * setException logs the failure under that name before completing the future.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
   public final String name;
   public final boolean background;
   public final long index;
   public final zzhz owner;

   public PrioritizedTask(zzhz owner, Callable callable, boolean background) {
      super(callable);
      this.owner = owner;
      // The callable form always uses this fixed text as its name, so this null check cannot fail.
      Preconditions.checkNotNull("Task exception on worker thread");
      this.index = zzhz.l.getAndIncrement();
      this.name = "Task exception on worker thread";
      this.background = background;
      // Only the exact value Long.MAX_VALUE is logged, and the task is still created.
      if (this.index == Long.MAX_VALUE) {
         zzgu logger = ((zzic)owner.b).g;
         zzic.l(logger);
         logger.g.a("Tasks index overflow");
      }

   }

   public PrioritizedTask(zzhz owner, Runnable runnable, boolean background, String name) {
      super(runnable, null);
      this.owner = owner;
      Preconditions.checkNotNull(name);
      this.index = zzhz.l.getAndIncrement();
      this.name = name;
      this.background = background;
      if (this.index == Long.MAX_VALUE) {
         zzgu logger = ((zzic)owner.b).g;
         zzic.l(logger);
         logger.g.a("Tasks index overflow");
      }

   }

   @Override
   public final int compareTo(Object other) {
      PrioritizedTask otherTask = (PrioritizedTask)other;
      boolean otherBackground = otherTask.background;
      boolean thisBackground = this.background;
      // Example: two tasks with the same flag and indexes 5 and 7 give -1, so index 5 sorts first.
      if (thisBackground == otherBackground) {
         long otherIndex = otherTask.index;
         long thisIndex = this.index;
         if (thisIndex < otherIndex) {
            return -1;
         } else if (thisIndex > otherIndex) {
            return 1;
         } else {
            zzgu logger = ((zzic)this.owner.b).g;
            zzic.l(logger);
            // Equal indexes are logged through logger.h and compare as 0.
            logger.h.b(thisIndex, "Two tasks share the same index. index");
            return 0;
         }
      } else {
         // A background task sorts before a non-background one whatever their indexes.
         return thisBackground ? -1 : 1;
      }
   }

   @Override
   public final void setException(Throwable exception) {
      zzgu logger = ((zzic)this.owner.b).g;
      zzic.l(logger);
      logger.g.b(exception, this.name);
      // Logging happens before super completes the future exceptionally.
      super.setException(exception);
   }
}
