/*
 * Runs one action on a stored target, chosen by the type code given at construction. Each case
 * casts the target to the class that code expects and calls one method on it, so a target of the
 * wrong class throws ClassCastException only when the task runs. Most cases make a single call.
 * Type 4 instead runs an endless writer loop for a WalStore. Type 5 logs and completes a stalled
 * messaging service request. Type 6 hands follow-up work to a serial queue.
 */
package unnamed;

import android.util.Log;

import com.inmobi.media.W2;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.ironsource.adapters.vungle.rewarded.VungleRewardedAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class DispatchTask3 implements Runnable {
    public final byte type;
    /**
     * Declared as Object; its real class depends on type, for example WalStore for 4,
     * ServiceIntentRequest for 5, RateEvent for 6 and a File for 15.
     */
    public final Object target;

    public DispatchTask3(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every code from 0 to 28 has its own case, so the order of the cases does not matter and
        // only codes outside that range reach the default.
        switch (type) {
            case 1:
            	if(type == 1)
                VungleInterstitialAdapter.a((VungleInterstitialAdapter) target);
                break;
            case 8:
            	if(type == 8)
                ((com.adsurge.adn.x.a) target).b();
                break;
            case 26:
            	if(type == 26)
                ((com.adsurge.adn.B.d) target).g();
                break;
            case 10:
            	if(type == 10)
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) target);
                break;
            case 20:
            	if(type == 20)
                ((com.mbridge.msdk.config.component.common.network.retry.c) target).b();
                break;
            case 11:
            	if(type == 11)
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) target);
                break;
            case 24:
            	if(type == 24)
                com.adsurge.adn.m.d.a((com.adsurge.adn.m.d) target);
                break;
            case 25:
            	if(type == 25)
                com.adsurge.adn.q.d.w((com.adsurge.adn.q.d) target);
                break;
            case 17:
            	if(type == 17)
                com.vungle.ads.internal.omsdk.c.a((com.vungle.ads.internal.omsdk.c) target);
                break;
            case 7:
            	if(type == 7)
                ((com.zmaticoo.sdk.track.db.a) target).b();
                break;
            case 22:
            	if(type == 22)
                ((com.zmaticoo.sdk.base.common.d) target).i();
                break;
            case 18:
            	if(type == 18)
                ((com.adsurge.adn.r.c) target).a();
                break;
            case 13:
            	if(type == 13)
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) target);
                break;
            case 2:
            	if(type == 2)
                VungleRewardedAdapter.a((VungleRewardedAdapter) target);
                break;
            case 14:
            	if(type == 14)
                ((com.adsurge.adn.D.b) target).a();
                break;
            case 16:
            	// Type 16 passes the target, cast to the endcard v class, to a static method of
            	// the bridge b class.
            	if(type == 16)
                com.zmaticoo.sdk.flow.components.video.template.hybrid.bridge.b.a((com.zmaticoo.sdk.flow.components.endcard.v) target);
                break;
            case 4:
            // WalStore writer loop. Waits until there are pending writes (or a compaction
            // is pending), then flushes them under the append lock. On any error it emits
            // the "es_writer_thread_error" diagnostic, fails every pending ack with `false`,
            // sleeps 50ms and keeps looping so the writer thread survives the fault.
            	if(type == 4)
            	{
            		WalStore s = (WalStore)target;
                    ReentrantLock lock = s.lock;
                    while (true) {
                        try {
                            // The wait re-checks its condition after every wake-up, so a spurious
                            // or stale signal never leads to a flush with nothing to do. await()
                            // requires that writeSignal belongs to this lock, which is held here.
                            lock.lock();
                            try {
                                while (s.pendingWrites.isEmpty() && !s.compactPending) {
                                    s.writeSignal.await();
                                }
                            } finally {
                                // The main lock is released before flushing, so producers can keep
                                // adding writes while the flush holds only appendLock.
                                lock.unlock();
                            }
                            ReentrantLock appendLock = s.appendLock;
                            appendLock.lock();
                            try {
                                s.flushPending();
                            } finally {
                                appendLock.unlock();
                            }
                        } catch (Throwable t) {
                            EventLog.logError("es_writer_thread_error", t,
                                    s.diagnostics(), false);
                            try {
                                ArrayList acks;
                                // The ack list is swapped for a new one under the lock. Callbacks
                                // then run outside the lock, and acks queued during the failure go
                                // to the new list instead of being failed.
                                lock.lock();
                                try {
                                    acks = s.pendingAcks;
                                    s.pendingAcks = new ArrayList<>();
                                } finally {
                                    lock.unlock();
                                }
                                // Callbacks run by index over the detached list. If one throws,
                                // the rest of that batch is skipped, because the catch below ends
                                // the loop and those acks are not called again.
                                int i = 0;
                                int n = acks.size();
                                while (i < n) {
                                    Object ack = acks.get(i);
                                    i++;
                                    ((AckCallback) ack).onComplete(false);
                                }
                            } catch (Throwable ignored) {
                            }
                            try {
                                // The 50 ms pause keeps a repeating failure from spinning the
                                // thread. Interrupts are caught like any other error, so run()
                                // never returns for type 4 and the task keeps its thread for good.
                                Thread.sleep(50L);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
            	}
                break;
            case 0:
            	if(type == 0)
                VungleBannerAdapter.a((VungleBannerAdapter) target);
                break;
            case 3:
            	if(type == 3)
                W2.a((W2) target);
                break;
            case 19:
            	if(type == 19)
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) target);
                break;
            case 12:
            	if(type == 12)
                com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b) target);
                break;
            case 5:
                // Logs a warning with the intent's action and completes the task source with null.
                // trySetResult does nothing if the source is already complete, so a timeout after
                // normal completion changes nothing.
                ServiceIntentRequest x = (ServiceIntentRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + x.intent.getAction() + " finishing.");
                x.taskCompletionSource.trySetResult(null);
                break;
            case 28:
            	if(type == 28)
                ((com.applovin.impl.a)target).b();
                break;
            case 9:
            	if(type == 9)
            		com.mbridge.msdk.config.manager.a.g((com.mbridge.msdk.config.manager.a)target);
            		break;
           case 21:
        		   if(type == 21)
        			   ((com.adsurge.adn.D.c)target).d();
        			   break;
           case 6:
        		   if(type == 6) {
               // The callback is not run here. A DispatchingCallback with code 2 is queued on the
               // event's SerialTaskQueue, so the work runs in that queue's order.
               RateEvent d = (RateEvent)target;
               ((SerialTaskQueue)d.taskQueue).enqueue(new DispatchingCallback(d, (byte)2));
        		   }
               break;

            case 23:
            	if(type == 23)
                ((com.zmaticoo.sdk.video.exo.analytics.d) target).c();
                break;
            case 27:
            	if(type == 27)
                com.chartboost.sdk.impl.d.a((com.chartboost.sdk.impl.d)target);
                break;
            case 15:
            	// Here the target is a plain File, passed to a static session method.
            	if(type == 15)
                com.vungle.ads.internal.session.b.b((File)target);
                break;
            // Reached only by codes below 0 or above 28; the target must then be the C0.e class.
            default:
                ((com.adsurge.adn.C0.e)target).f();

        }

    }
}
