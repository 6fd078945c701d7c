/*
 * Fans media load events out to registered listeners, delivering each on the handler paired with
 * it. Each event method walks the shared list and posts one task per pair through Util2.dispatch.
 * A task gets this dispatcher, the listener, the event data and a byte tag that sets which event
 * it reports. windowIndex and eventListener are held alongside the list. Tasks receive the
 * dispatcher itself rather than copies of these fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher {
   /**
    * The reference comes from the caller and is not copied. Iteration works on a snapshot, so
    * listeners added or removed during a dispatch don't affect that pass and cause no
    * ConcurrentModificationException.
    */
   public final CopyOnWriteArrayList listeners;
   public final int windowIndex;
   public final WrappedValueCopy eventListener;

   public ListenerDispatcher(CopyOnWriteArrayList listeners, int windowIndex, WrappedValueCopy eventListener) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.eventListener = eventListener;
   }

   public long usToMs(long timeUs) {
      long timeMs = Util2.toMillis(timeUs);
      if (timeMs == -9223372036854775807L) {
         timeMs = -9223372036854775807L;
      }

      return timeMs;
   }

   /**
    * Tag 2 marks cancellation among the LoadEventTask events; loadCompleted uses 0 and loadStarted
    * uses 1. An empty list posts nothing.
    */
   public void loadCanceled(LoadInfo loadInfo, MediaInfo mediaInfo) {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         // Every element must be a HandlerListenerPair, or the cast throws ClassCastException and
         // the remaining pairs get nothing.
         HandlerListenerPair pair = (HandlerListenerPair) iterator.next();
         LoadEventListener listener = pair.listener;
         Util2.dispatch(pair.handler, new LoadEventTask(this, listener, loadInfo, mediaInfo, (byte) 2));
      }
   }


    public void loadCompleted(final LoadInfo loadInfo, final MediaInfo mediaInfo) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            HandlerListenerPair pair = (HandlerListenerPair) iterator.next();
            final LoadEventListener listener = pair.listener;
            Util2.dispatch(pair.handler, new LoadEventTask(this, listener, loadInfo, mediaInfo, (byte) 0));
        }

    }

   /**
    * The IOException and the wasCanceled flag travel in an ErrorEventTask tagged 1.
    */
   public void loadError(LoadInfo loadInfo, MediaInfo mediaInfo, IOException error, boolean wasCanceled) {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         HandlerListenerPair pair = (HandlerListenerPair) iterator.next();
         final LoadEventListener listener = pair.listener;
         Util2.dispatch(pair.handler, new ErrorEventTask(this, listener, loadInfo, mediaInfo, error, wasCanceled, (byte) 1));
      }
   }

   public void loadStarted(LoadInfo loadInfo, MediaInfo mediaInfo) {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         HandlerListenerPair pair = (HandlerListenerPair) iterator.next();
         LoadEventListener listener = pair.listener;
         Util2.dispatch(pair.handler, new LoadEventTask(this, listener, loadInfo, mediaInfo, (byte) 1));
      }
   }

   /**
    * Posts a LoadAdTask tagged 2 that carries only the media info, with no load info.
    */
   public void mediaPeriodCreated(MediaInfo mediaInfo) {
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         HandlerListenerPair pair = (HandlerListenerPair) iterator.next();
         LoadEventListener listener = pair.listener;
         Util2.dispatch(pair.handler, new LoadAdTask(
            this,
            listener,
            mediaInfo,
            (byte)2));
      }
   }
}
