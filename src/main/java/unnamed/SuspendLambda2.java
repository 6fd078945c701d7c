/*
 * One suspend-lambda class serves twelve coroutine bodies, chosen by the kind byte, and each body
 * acts on the single captured object. invoke casts the incoming argument for that kind, calls
 * create to get a fresh instance bound to the new continuation, and runs its invokeSuspend with
 * Unit. create keeps kind and captured but drops its value argument, so the cast in invoke only
 * checks the argument's type. Every body first rethrows a failed result and then finishes without
 * suspending; only kind 5 returns something other than Unit.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

public final class SuspendLambda2 extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the body: 0 to 10 have their own branches, while 11 and any other value fall to the
     * default branch in every switch.
     */
    public final byte kind;
    /**
     * The one object each body works on; its runtime type must match the cast used for the current
     * kind, or that cast throws ClassCastException.
     */
    public final Object captured;

    /**
     * kind and captured are set after the superclass constructor runs. 2 is the arity given to
     * SuspendLambda.
     */
    public SuspendLambda2(Object value, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.captured = value;
    }

    /**
     * Rebuilds this lambda for a new continuation and ignores value; the default branch writes
     * kind 11, so an out-of-range kind becomes 11 after one copy.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendLambda2((RefreshBarrier) this.captured, continuation, (byte) 0);
            case 1:
                return new SuspendLambda2((FlowState) this.captured, continuation, (byte) 1);
            case 2:
                return new SuspendLambda2((RevenueTracker) this.captured, continuation, (byte) 2);
            case 3:
                return new SuspendLambda2((RewardedController) this.captured, continuation, (byte) 3);
            case 4:
                return new SuspendLambda2((SessionTracker) this.captured, continuation, (byte) 4);
            case 5:
                return new SuspendLambda2((AdSession) this.captured, continuation, (byte) 5);
            case 6:
                return new SuspendLambda2((BannerHolder) this.captured, continuation, (byte) 6);
            case 7:
                return new SuspendLambda2((io.bidmachine.nativead.tasks.c) this.captured, continuation, (byte) 7);
            case 8:
                return new SuspendLambda2((io.bidmachine.nativead.tasks.f) this.captured, continuation, (byte) 8);
            case 9:
                return new SuspendLambda2((io.bidmachine.nativead.tasks.c) this.captured, continuation, (byte) 9);
            case 10:
                return new SuspendLambda2((io.bidmachine.rendering.internal.controller.c0) this.captured, continuation, (byte) 10);
            default:
                return new SuspendLambda2((StateCoordinator) this.captured, continuation, (byte) 11);
        }
    }

    /**
     * Kinds 0 and 2 unbox the argument as a Number and rebox it as an Integer. Kinds 0, 2 and 5
     * return invokeSuspend's result, while the rest return Unit directly. An argument of the wrong
     * type throws ClassCastException before any body runs.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                return ((SuspendLambda2) create(Integer.valueOf(((Number) value).intValue()), (Continuation) completion)).invokeSuspend(unit);
            case 1:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SuspendLambda2) create(Integer.valueOf(((Number) value).intValue()), (Continuation) completion)).invokeSuspend(unit);
            case 3:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendLambda2) create((Pair) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((SuspendLambda2) create((AdSession) value, (Continuation) completion)).invokeSuspend(unit);
            case 6:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 7:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 8:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 10:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendLambda2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.kind;
        // Shared loop counter: only the kind 10 and default branches use it, and one call runs
        // just one of them, so it starts at 0 for both.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        switch (b) {
            case 0:
                // Rethrows the exception carried by a failed result, so no body runs after a
                // failure; every branch starts this way.
                ResultKt.throwOnFailure(result);
                RefreshBarrier barrierHolder = (RefreshBarrier) target;
                Logger2 logger = LogSource.LOG;
                Level level = Level.CONFIG;
                level.getClass();
                if (logger.enabled) {
                    logger.logger.log(level, "[RefreshRate] reset barrier");
                }
                // The barrier is cleared before onBarrierReset, so the callback sees the zero
                // value.
                barrierHolder.barrier = 0;
                barrierHolder.onBarrierReset();
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                FlowState state = (FlowState) target;
                // The before callback always runs first, and an exception from it skips the after
                // callback.
                state.beforeCallback.invoke();
                state.afterCallback.invoke();
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                RevenueTracker tracker = (RevenueTracker) target;
                SettingsWriter writer = tracker.sentRevenue;
                ReentrantLock lock = tracker.lock;
                Clock2 clock = tracker.clock;
                // Taken once and later stored as the last send time, while the day comparison
                // reads the clock again.
                long currentTimeMillis = System.currentTimeMillis();
                SettingsKey settingsKey = tracker.lastSendTime;
                long longValue = ((Number) settingsKey.get()).longValue();
                // Sends at most once per calendar day, as judged by DayUtils.dayOf with the
                // tracker's clock: if now and the stored last send time fall on the same day,
                // nothing changes.
                if (!DayUtils.dayOf(clock, System.currentTimeMillis()).equals(DayUtils.dayOf(clock, longValue))) {
                    lock.lock();
                    ServiceHolder serviceHolder = tracker.services;
                    // Sums the three adapters' floor price amounts, each divided by 1000; for
                    // example, amounts 2000, 1500 and 500 give a total of 4.0.
                    double floorA = ((FloorPrice) ((ClickTrackingAdapter) serviceHolder.adapterA).getFloorPrice().price).amount / 1000.0;
                    double floorB = ((FloorPrice) ((ClickTrackingAdapter) serviceHolder.adapterB).getFloorPrice().price).amount / 1000.0 + floorA;
                    double totalRevenue = ((FloorPrice) ((ClickTrackingAdapter) serviceHolder.adapterC).getFloorPrice().price).amount / 1000.0 + floorB;
                    // Only the growth since the last send is reported: with 3.0 already stored, a
                    // total of 4.0 sends 1.0, and the new total then replaces the stored one.
                    double revenueToSend = totalRevenue - ((Number) writer.get()).doubleValue();
                    writer.set(totalRevenue);
                    settingsKey.set(currentTimeMillis);
                    lock.unlock();
                    if (tracker.loggingEnabled) {
                        Logger2 logger2 = ScreenshotLogger.LOG;
                        Level level2 = Level.INFO;
                        level2.getClass();
                        if (logger2.enabled) {
                            logger2.logger.log(level2, "[REVENUE] Send. Total revenue: " + totalRevenue + ". Revenue to send: " + revenueToSend);
                        }
                    }
                    // A zero difference sends no event, but a negative difference is still sent.
                    if (revenueToSend != 0.0d) {
                        EventSender sender = tracker.eventSender;
                        Bundle bundle = new Bundle();
                        // The event carries the difference rather than the running total, in USD,
                        // under the name ads_value, with an empty Bundle.
                        RevenueEvent event = new RevenueEvent(RevenueType.DAILY_REVENUE, "ads_value", bundle, revenueToSend, "USD", "", null, null, null);
                        sender.sink.send(event);
                    }
                }
                break;
            case 3:
                ResultKt.throwOnFailure(result);
                ((RewardedController) target).finish(null);
                break;
            case 4:
                ResultKt.throwOnFailure(result);
                ((SessionTracker) target).setStatus(AdStatus.BLOCKED);
                break;
            case 5:
                ResultKt.throwOnFailure(result);
                // Kind 5 returns the captured session itself as the coroutine's result.
                return (AdSession) target;
            case 6:
                ResultKt.throwOnFailure(result);
                BannerHolder holder = (BannerHolder) target;
                BannerSlot slot = holder.slot;
                // With a slot present, the loader callback is cleared and both observers are
                // detached from its owner; the disposable is removed only when it is an
                // ObserverImpl.
                if (slot != null) {
                    LifecycleOwner2 owner = slot.owner;
                    slot.loader.setCallback(null);
                    Object disposable = slot.disposable;
                    if (disposable instanceof ObserverImpl) {
                        owner.removeObserver((ObserverImpl) disposable);
                    }
                    owner.removeObserver(slot);
                }
                // Cleared whether or not a slot existed, so a second run finds no slot and does
                // nothing.
                holder.slot = null;
                break;
            case 7:
                ResultKt.throwOnFailure(result);
                io.bidmachine.nativead.tasks.c task = (io.bidmachine.nativead.tasks.c) target;
                ((io.bidmachine.m1) ((com.facebook.internal.v) task.h).c_3).g(task);
                break;
            case 8:
                ResultKt.throwOnFailure(result);
                io.bidmachine.nativead.tasks.f task2 = (io.bidmachine.nativead.tasks.f) target;
                task2.d.b(task2);
                break;
            case 9:
                ResultKt.throwOnFailure(result);
                io.bidmachine.nativead.tasks.c task3 = (io.bidmachine.nativead.tasks.c) target;
                ((io.bidmachine.nativead.tasks.g) task3.h).e(task3);
                break;
            case 10:
                ResultKt.throwOnFailure(result);
                io.bidmachine.rendering.internal.controller.c0 controller = (io.bidmachine.rendering.internal.controller.c0) target;
                CopyOnWriteArrayList listeners = controller.n;
                io.bidmachine.rendering.internal.state.d state2 = controller.c_3;
                ArrayList ads = controller.v().b.c;
                // An empty ad list is reported as an error and nothing is built.
                if (ads.isEmpty()) {
                    controller.h(new io.bidmachine.util.e("AdPhase does not contain any ads part"));
                } else if (state2.e()) {
                    if (state2.c(true)) {
                        controller.d_3.d(controller);
                    }
                } else if (state2.b()) {
                    listeners.addAll(controller.d(ads, new io.bidmachine.rendering.internal.controller.b0(0, controller, io.bidmachine.rendering.internal.controller.i.class, "<init>", "<init>(Lio/bidmachine/rendering/internal/controller/AdPhaseControllerImpl;)V", 0, (byte) 1)));
                    // Checked after addAll, so entries already in listeners count too; if the list
                    // is still empty, the no-supported-ads error is reported and nothing more is
                    // built.
                    if (listeners.isEmpty()) {
                        controller.h(new io.bidmachine.util.e("No supported ads found for the given parameters"));
                    } else {
                        controller.o.addAll(controller.d(controller.v().b.d, new io.bidmachine.rendering.internal.controller.b0(0, controller, io.bidmachine.rendering.internal.controller.k.class, "<init>", "<init>(Lio/bidmachine/rendering/internal/controller/AdPhaseControllerImpl;)V", 0, (byte) 2)));
                        ArrayList parts = controller.v().b.e;
                        ArrayList list = new ArrayList(CollectionUtils.initialCapacity(parts, 10));
                        int size = parts.size();
                        // Wraps each part model together with a value derived from it, in source
                        // order, then appends the whole batch to p_2 in one call.
                        while (i < size) {
                            Object item = parts.get(i);
                            i++;
                            io.bidmachine.rendering.model.k0 model = (io.bidmachine.rendering.model.k0) item;
                            list.add(new io.bidmachine.rendering.internal.b0(model, controller.c(model.a)));
                        }
                        controller.p_2.addAll(list);
                    }
                }
                break;
            default:
                ResultKt.throwOnFailure(result);
                // The same Holder goes to the file filter and to the message logged afterwards, so
                // both see one object.
                Holder holder2 = new Holder();
                StateCoordinator coordinator = (StateCoordinator) target;
                File dir = (File) coordinator.cacheDir;
                FileFilterImpl filter = new FileFilterImpl(holder2, (byte) 20);
                // Nothing is scanned when the directory is null or the check on it fails; the log
                // line is still written.
                if (dir != null && com.facebook.appevents.g.i(dir)) {
                    // Any Throwable thrown during the scan is swallowed, so a failed cleanup still
                    // reaches the log call below.
                    try {
                        File[] files = dir.listFiles();
                        // listFiles returns null for a non-directory or on an I/O error, so that
                        // case skips the loop.
                        if (files != null) {
                            int length = files.length;
                            for (; i < length; i++) {
                                File file = files[i];
                                // Null entries and files the filter rejects are left in place.
                                if (file != null && ((Boolean) filter.invoke(file)).booleanValue()) {
                                    com.facebook.appevents.g.h(file);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                ((io.bidmachine.util.log.b) coordinator.logger).c("DownloadManager", new io.bidmachine.util.cache.i(holder2, (byte) 1));
                break;
        }
        return unit;
    }
}
