/*
 * Adapts many targets to a single FlowCollector: each emitted value is cast and routed according
 * to kind, and target is cast to the type that kind expects. A mismatched kind, target or value
 * throws ClassCastException on the first emit, not at construction. Kinds 4 and 10 both go through
 * processBatch, which branches on kind again. Kind 4 sends purchase reports, and other kinds pass
 * numeric ids to a BatchHandler. All state touched lives in the targets. The emitter holds nothing
 * but target and kind.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.crosspromo.ui.CrossPromoActivity
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Flow collector whose behaviour is selected by [kind].
public final class TaskEmitter(@JvmField val target: Any?, @JvmField val kind: Byte) : FlowCollector<Any?> {

   /**
    * The context argument is not stored; this form always collects with kind 3.
    */
   constructor(reporter: SessionReporter, context: CollectorContext) : this(reporter, 3)

   /**
    * The context is discarded; only target and kind are kept.
    */
   constructor(context: CollectorContext, target: Any?, kind: Byte) : this(target, kind)

   override suspend fun emit(value: Any?) {
      when (kind.toInt()) {
         0 -> {
            // The emitted value is ignored. Only a current CrossPromoActivity is finished, and any
            // other activity is left alone.
            val activity = (target as UiHolder).activityTracker.currentActivity()
            if (activity is CrossPromoActivity) {
               val logger = CrossPromoLogger.debugLogger
               if (logger.isEnabled) {
                  logger.logger.log(Level.INFO, "Closing campaign on session stop")
               }
               activity.finish()
            }
         }
         1 -> {
            val event = value as AdLifecycleEvent
            val tracker = target as AdEventTracker
            val eventSink = tracker.eventSink
            // The event holds the controller weakly; if it has been collected, the event is
            // dropped without posting anything.
            val adRef = event.ref.get() as AdController?
            if (adRef != null) {
               // Dispatch is by enum ordinal, so reordering the event type enum changes which
               // event is posted.
               when (event.type.ordinal) {
                  0, 4 -> {
                  }
                  1 -> {
                     // Only a weak reference to the loaded controller is kept, so the tracker does
                     // not keep it alive.
                     tracker.loadedAdRef = WeakReference(adRef)
                     eventSink.post(LoadedEvent(adRef.adUnit()))
                  }
                  2 -> eventSink.post(ShowEvent(adRef.adUnit()))
                  3 -> eventSink.post(ClickEvent(adRef.adUnit()))
                  else -> io.bidmachine.g.a()
               }
            }
         }
         2 -> (target as UpdateHandler).onUpdate(value as UpdateEvent)
         3 -> {
            // 100: app went to background, 101: app is back in foreground
            val flags = (value as Number).toInt()
            val reporter = target as SessionReporter
            // Both 100 and 101 call onLifecycleChange, and only 101 also starts uploads. Any other
            // value is ignored.
            if (flags == 100) {
               reporter.onLifecycleChange()
            } else if (flags == 101) {
               reporter.onLifecycleChange()
               val scope = reporter.scope
               // Launched in the reporter's scope, so emit returns without waiting for the stored
               // reports to be sent.
               scope.launch { reporter.sendStoredReports() }

               // A failing cast or launch here is swallowed, so resume handling still completes
               // after the stored-report launch.
               try {
                  val reportApi = reporter.components.reportApi as ReportApiHolder
                  scope.launch { reportApi.retryPending() }
               } catch (exc: Throwable) {
               }
            }
         }
         4 -> processBatch(value as List<*>)
         5 -> ((target as StateOwner).stateSink as StateSink).setState(value as StateValue)
         6 -> {
            // The emitted value is ignored; the deque is emptied before the state reports EMPTY.
            val controller = target as QueueController
            (controller.buffer.items as ArrayDeque<*>).clear()
            controller.state.setState(QueueState.EMPTY)
         }
         7 -> emitSessionInfo(value as CrossPromoAd?)
         8 -> {
            val loader = target as StateLoader
            // Loading starts only while the handler is not in ReadyState, so repeated emissions do
            // not reload a ready state.
            if (loader.handler.state() !is ReadyState) {
               loader.loadState(true)
            }
         }
         9 -> {
            val changeState = value as StateChange
            @Suppress("UNCHECKED_CAST")
            val snapshotList = target as SnapshotStateList<StateChange>
            // Add variants insert the change object itself, while remove variants remove the
            // object held in its value.
            if (changeState is AddState) {
               snapshotList.add(changeState)
            } else if (changeState is RemoveState) {
               snapshotList.remove(changeState.value)
            } else if (changeState is AddItem) {
               snapshotList.add(changeState)
            } else if (changeState is RemoveItem) {
               snapshotList.remove(changeState.value)
            } else if (changeState is AddFlag) {
               snapshotList.add(changeState)
            } else if (changeState is RemoveFlag) {
               snapshotList.remove(changeState.value)
            } else if (changeState is RemoveAll) {
               snapshotList.remove(changeState.value)
            }
         }
         10 -> processBatch(value as List<*>)
         11 -> {
            val refresher = target as UiRefresher
            // emit suspends until refresh has run on the main thread.
            withContext(Dispatchers.Main) { refresher.refresh() }
         }
         12 -> {
            val floatValue = (value as Number).toFloat()
            (target as ProgressHolder).delegate.setValue(floatValue)
         }
         // The emitted value is ignored; null is forwarded to showFlow.
         13 -> (target as StatusPresenter).showFlow.emit(null)
         14 -> {
            // 100: app went to background, 101: app is back in foreground
            val screenId = (value as Number).toInt()
            val rewarded = target as RewardedImpl
            if (screenId == 100) {
               // elapsedRealtime is monotonic and keeps counting in sleep, so the pause length is
               // not affected by wall-clock changes.
               rewarded.pausedAt = SystemClock.elapsedRealtime()
               rewarded.playPercent = 100
            } else if (screenId == 101) {
               if (rewarded.pausedAt > 0L) {
                  val pausedDuration = rewarded.pausedDuration
                  // Example: pausedAt 5000, now 8000 and a previous total of 2000 give 3000 + 2000
                  // = 5000 ms.
                  rewarded.pausedDuration = SystemClock.elapsedRealtime() - rewarded.pausedAt + pausedDuration
                  rewarded.pausedAt = 0L
                  val logger = RewardedLogger.debugLogger
                  if (logger.isEnabled) {
                     val duration = StringBuilder(rewarded.describeAd())
                     duration.append(" Time spent in background: ")
                     duration.append(rewarded.pausedDuration)
                     logger.logger.log(Level.INFO, duration.toString())
                  }
               } else {
                  // A return without a recorded pause keeps the total.
                  rewarded.pausedAt = 0L
               }
               rewarded.playPercent = 101
            }
         }
         15 -> (target as ValueListener).onValue(value)
         16 -> {
            val uri = value as Uri
            val logger = ScreenshotLogger.debugLogger
            if (logger.isEnabled) {
               logger.logger.log(Level.INFO, "New screenshot detected: $uri")
            }
            val listener = (target as ScreenshotTracker).listener
            // The event carries an empty Bundle and its name only.
            val bundle = Bundle()
            val event = AnalyticsEvent(bundle, "ad_screenshot_taken", false, false)
            listener.resolverWrapper.log(event)
         }
         else -> {
            // Every kind outside 0 to 16 lands here and treats the value as a ScreenState.
            val screen = value as ScreenState
            val manager = target as SessionManager
            // The new state is stored before refresh so a pending refresh sees it; the pending
            // flag is cleared first, so one request causes one refresh.
            manager.state = screen
            if (manager.pending) {
               manager.pending = false
               manager.refresh()
            }

            manager.reportState(screen.info.type, UpdateMode.GENERAL)
         }
      }
   }

   /**
    * current is set before emitting, so anything reading it while the flow is collected sees the
    * new value; null clears it.
    */
   suspend fun emitSessionInfo(adInfo: CrossPromoAd?) {
      val source = target as ImpressionFlowSource
      val flow = source.flow
      if (adInfo != null) {
         val data = CrossPromoImpressionData(adInfo.campaign().creativeId, adInfo.source.id)
         source.current = data
         flow.emit(data)
      } else {
         source.current = null
         flow.emit(null)
      }
   }

   suspend fun processBatch(batch: List<*>) {
      // Branches on kind again, because kinds 4 and 10 share this entry point.
      when (kind.toInt()) {
         4 -> {
            val reportApi = target as ReportApiHolder
            val logger = ErrorLog.debugLogger
            if (logger.isEnabled) {
               logger.logger.log(Level.FINE, "ReportApi. Sending $batch")
            }

            // runCatching covers both building the sender and sending, so any failure lands in the
            // result instead of escaping emit.
            val result = runCatching {
               val holder = PurchaseSender(reportApi.client, reportApi.apiKey, reportApi.bundleVersion, reportApi.urlProvider)
               holder.sendPurchases(batch)
            }

            if (result.isSuccess) {
               if (logger.isEnabled) {
                  logger.logger.log(Level.FINE, "ReportApi. Sending complete. Saving")
               }

               val history = reportApi.prefs
               // Events are marked sent only after a successful send, then saved off the caller's
               // thread; on failure they stay unsent.
               for (event in batch) {
                  (event as PurchaseEvent).sent = true
               }

               withContext(Dispatchers.Default) { history.save() }
            }

            val exc = result.exceptionOrNull()
            if (exc != null) {
               if (logger.isEnabled) {
                  logger.logger.log(Level.SEVERE, "ReportApi. Sending failed: " + exc.message)
               }
            }
         }
         else -> {
            val handler = target as BatchHandler
            for (id in batch) {
               // Items go through Number.toLong, so Int and Long ids are both accepted; a
               // non-number item throws.
               handler.handle((id as Number).toLong())
            }
         }
      }
   }
}
