/*
 * Implements the AtomicOperations hooks through five AtomicReferenceFieldUpdater instances
 * supplied by the caller. Two of them write the thread and next links of a WaiterNode, and three
 * change the waiters, state and head fields of an AsyncFuture. Node links are written with
 * lazySet, while the future's fields change only through compare-and-set loops that report whether
 * the swap happened.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper2 extends AtomicOperations {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;
   public final AtomicReferenceFieldUpdater waitersUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;

   public AtomicUpdaterHelper2(
      AtomicReferenceFieldUpdater threadUpdater,
      AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater headUpdater,
      AtomicReferenceFieldUpdater waitersUpdater,
      AtomicReferenceFieldUpdater stateUpdater
   ) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.headUpdater = headUpdater;
      this.waitersUpdater = waitersUpdater;
      this.stateUpdater = stateUpdater;
   }

   @Override
   public final void setNext(WaiterNode node, WaiterNode newNext) {
      // lazySet makes an ordered write without a full volatile fence, so other threads may see the
      // new link a little later.
      this.nextUpdater.lazySet(node, newNext);
   }

   @Override
   public final void setThread(WaiterNode node, Thread newThread) {
      this.threadUpdater.lazySet(node, newThread);
   }

   @Override
   public final boolean compareAndSetWaiters(AsyncFuture future, ListenerNode expect, ListenerNode update) {
      AtomicReferenceFieldUpdater updater;
      // The loop retries only while the field still holds expect, and returns false once another
      // thread has stored something else. Example: with expect A and the field holding B, the swap
      // fails, the re-read sees B and false is returned. The state and head methods below repeat
      // this pattern.
      do {
         updater = this.waitersUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while (updater.get(future) == expect);
      return false;
   }

   @Override
   public final boolean compareAndSetState(AsyncFuture future, Object expect, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.stateUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while (updater.get(future) == expect);
      return false;
   }

   @Override
   public final boolean compareAndSetHead(AsyncFuture future, WaiterNode expect, WaiterNode update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.headUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while (updater.get(future) == expect);
      return false;
   }
}
