/*
 * Runnable that delivers one key event to the relay's listener. The pair carries the window index
 * and the media period id, and the mode byte chooses between loaded, removed and restored.
 */
package unnamed;

import android.util.Pair;

public final class DispatchRunnable2 implements Runnable {
   public final byte mode;
   public final MediaSourceEventRelay relay;
   public final Pair pair;

   public DispatchRunnable2(MediaSourceEventRelay relay, Pair pair, byte mode) {
      this.mode = mode;
      this.relay = relay;
      this.pair = pair;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      Pair pair = this.pair;
      MediaSourceEventRelay relay = this.relay;
      // Mode 0 reports keys loaded, mode 1 keys removed, and any other value keys restored. Each
      // case reads the listener when the runnable runs, not when it was built.
      switch (mode) {
         case 0: {
            EventListenerBase listener = relay.eventDispatcher.listener;
            // The pair's first element must be an Integer and its second a MediaPeriodId, and the
            // listener must be an EventCollector, or the casts throw.
            int windowIndex = ((Integer)pair.first).intValue();
            MediaPeriodId periodId = (MediaPeriodId)pair.second;
            ((EventCollector)listener).onKeysLoaded(windowIndex, periodId);
            return;
         }
         case 1: {
            EventListenerBase listener = relay.eventDispatcher.listener;
            int windowIndex = ((Integer)pair.first).intValue();
            MediaPeriodId periodId = (MediaPeriodId)pair.second;
            ((EventCollector)listener).onKeysRemoved(windowIndex, periodId);
            return;
         }
         default: {
            EventListenerBase listener = relay.eventDispatcher.listener;
            int windowIndex = ((Integer)pair.first).intValue();
            MediaPeriodId periodId = (MediaPeriodId)pair.second;
            ((EventCollector)listener).onKeysRestored(windowIndex, periodId);
         }
      }
   }
}
