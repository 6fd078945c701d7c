/*
 * Queues each submitted runnable inside a wrapper that refers back to this executor, and passes
 * queued work to the delegate through scheduleNext. The kind byte chooses the wrapper type and
 * whether scheduleNext takes the lock itself. execute always holds the lock while queuing and
 * starts work only when no task is active. Because active stays set after a task is handed off,
 * later submissions wait in the queue until scheduleNext runs again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the delegate executor.
 */
public final class SerialExecutor implements Executor {
   public final byte kind;
   public final Executor delegate;
   /**
    * Task most recently handed to the delegate; null means the next execute call starts work
    * immediately.
    */
   public Runnable active;
   public final ArrayDeque queue;
   public final Object lock;

   public SerialExecutor(Executor delegate, byte kind) {
      this.kind = kind;
      switch(this.kind) {
      case 0:
         this.delegate = delegate;
         this.queue = new ArrayDeque();
         this.lock = new Object();
         break;
      case 1:
         // getClass rejects a null delegate with NullPointerException, for kind 1 only.
         delegate.getClass();
         this.delegate = delegate;
         this.queue = new ArrayDeque();
         this.lock = new Object();
         break;
      default:
         this.lock = new Object();
         this.queue = new ArrayDeque();
         this.delegate = delegate;
      }

   }

   /**
    * Kind 2 needs a SimpleExecutor delegate, because the default branch of scheduleNext casts the
    * delegate to that type.
    */
   public SerialExecutor(SimpleExecutor delegate) {
      this.kind = 2;
      this.lock = new Object();
      this.queue = new ArrayDeque();
      this.delegate = delegate;
   }

   public final void scheduleNext() {
      byte kind = this.kind;
      Runnable next;
      switch(kind) {
      case 0:
         // Kind 0 takes no lock here; execute calls this while it already holds the lock.
         next = (Runnable)this.queue.poll();
         this.active = next;
         if(next != null) {
            this.delegate.execute(next);
         }
         break;
      case 1:
         synchronized(this.lock) {
            this.active = (Runnable)this.queue.poll();
            next = this.active;
            if(next != null) {
               this.delegate.execute(next);
            }
         }
         break;
      default:
         synchronized(this.lock) {
            next = (Runnable)this.queue.poll();
            this.active = next;
            if(next != null) {
               ((SimpleExecutor)this.delegate).execute(next);
            }
         }
      }

   }

   @Override
   public final void execute(Runnable runnable) {
      byte kind = this.kind;
      switch(kind) {
      case 0:
         synchronized(this.lock) {
            this.queue.add(new ChainedTask(this, runnable, (byte)12));
            if(this.active == null) {
               this.scheduleNext();
            }
         }
         return;
      case 1:
         runnable.getClass();
         synchronized(this.lock) {
            this.queue.offer(new ActionRunnable2(runnable, this, (byte)24));
            if(this.active == null) {
               this.scheduleNext();
            }
         }
         return;
      default:
         synchronized(this.lock) {
            this.queue.add(new TypedTask(this, runnable, (byte)5));
            if(this.active == null) {
               this.scheduleNext();
            }
         }
      }
   }
}
