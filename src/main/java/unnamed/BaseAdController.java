/*
 * Base for an ad controller that tracks its view state as a small state machine and publishes
 * every change to a flow. transitionTo checks canTransitionTo and calls setState under the lock.
 * setState writes the volatile field and emits to the flow that getStateFlow exposes. destroy
 * bypasses the transition check and sets DESTROYED once. It then runs the registered destroy
 * listeners, clears them and cancels the controller's coroutine scope. Banner click and misclick
 * events become analytics reports through the tracker.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BaseAdController implements AdController {

    /**
     * Guards the check-then-set of state in transitionTo, canShow and destroy, so two threads
     * cannot both pass the same check.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final AdResult2 adUnit;
    /**
     * Volatile so isShowing and the log lines can read it without taking the lock.
     */
    public volatile ViewStateType state;
    public final LogChannel strategy;
    public final CoroutineContext scope;
    public final SharedFlowConfig stateFlow;
    public final FlowBuffer stateObservable;
    public final BannerClickReporter tracker;

    public BaseAdController(AdResult2 adUnit, BannerClickReporter tracker) {
        this.adUnit = adUnit;
        this.tracker = tracker;
        // A fresh job per controller, so cancelling this scope in destroy stops only this
        // controller's work.
        this.scope = ApplicationBuilder2.createScope(ContextUtils.combine(ObjectHelper.newJob(), Defaults2.dispatcher));
        this.state = ViewStateType.IDLE;
        SharedFlowConfig flow = FlowFactory.createSharedFlow(1, 16, BufferOverflow.DROP_OLDEST);
        // Seeds the flow with IDLE so a collector has a current state before any transition.
        flow.emit(this.state);
        this.stateFlow = flow;
        this.stateObservable = new FlowBuffer(flow);
        ControllerTask task = new ControllerTask(this, null, (byte) 22);
        // Runs a ControllerTask over the state flow inside this controller's scope until destroy
        // cancels it.
        FlowUtils.launchIn(new FlowTransform(this.stateFlow, task, (byte) 3), this.scope);
        AdCallbacks adCallbacks = getAdCallbacks();
        int index = adCallbacks == null ? -1 : HttpUtils.$EnumSwitchMapping$0[adCallbacks.ordinal()];
        // Mapping index 1 picks PrimaryLogging and 2 picks SecondaryLogging. Anything else picks
        // the default Logging channel, including -1 when getAdCallbacks returns null as it does in
        // this class.
        this.strategy = index != 1 ? index != 2 ? Logging.channel : SecondaryLogging.channel : PrimaryLogging.channel;
    }

    @Override
    public AdResult2 getAdUnit() {
        return this.adUnit;
    }

    @Override
    public final FlowBuffer getStateFlow() {
        return this.stateObservable;
    }

    @Override
    public final void addDestroyListener(ContinuationCallback listener) {
        this.listeners.add(listener);
    }

    /**
     * Hands a ControllerTask carrying bidContext to the main dispatcher through the given
     * continuation and returns what runIn returns.
     */
    public final Object runOnMain(BidContext bidContext, ContinuationImpl continuation) {
        DispatcherSet dispatchers = DispatcherRegistry.instance;
        MainDispatcher dispatcher = MainDispatcherHolder.instance.dispatcher;
        Object result2 = CoroutineLauncher2.runIn(new ControllerTask(this, bidContext, null, (byte) 23), dispatcher, continuation);
        return result2;
    }

    public final boolean transitionTo(ViewStateType newState) {
        ReentrantLock lock = this.lock;
        ViewStateType doubleClicked = ViewStateType.DOUBLE_CLICKED;
        ViewStateType current = this.state;
        ViewStateType clicked = ViewStateType.CLICKED;
        // A click on an already clicked ad counts as a double click.
        if (newState == clicked && (current == clicked || current == doubleClicked)) {
            newState = doubleClicked;
        }
        LogChannel channel = LogSource.channel;
        Level level = Level.FINE;
        if (channel.enabled) {
            Logger logger = channel.logger;
            CommonUtils.logJoined(getLogPrefix(), " Attempt State Transition: ", newState.name(), logger, level);
        }
        // The check and the set happen under one lock hold, so a returned true means this call
        // applied the state.
        lock.lock();
        boolean isPresent = canTransitionTo(newState);
        if (isPresent) {
            setState(newState);
        }
        lock.unlock();
        return isPresent;
    }

    public final boolean canTransitionTo(ViewStateType newState) {
        ViewStateType current = this.state;
        ViewStateType destroyed = ViewStateType.DESTROYED;
        // DESTROYED is reachable only through destroy, which sets it directly; requesting it here
        // from any other state is refused with a SEVERE log.
        if (newState == destroyed && current != destroyed) {
            LogChannel channel = LogSource.channel;
            Level level = Level.SEVERE;
            if (channel.enabled) {
                channel.logger.log(level, getLogPrefix() + " Call destroy method directly");
            }
            return false;
        }
        ViewStateType doubleClicked = ViewStateType.DOUBLE_CLICKED;
        newState.getClass();
        // Allowed moves by current ordinal: 0 only to SHOWING, 1 only to CLICKED, 2 and 3 only to
        // DOUBLE_CLICKED, and 4 to nothing. For example, a controller at ordinal 1 asked for
        // CLICKED returns true, and asked for SHOWING returns false.
        switch (current.ordinal()) {
            case 0:
                if (newState != ViewStateType.SHOWING) {
                    return false;
                }
                break;
            case 1:
                if (newState != ViewStateType.CLICKED) {
                    return false;
                }
                break;
            case 2:
                if (newState != doubleClicked) {
                    return false;
                }
                break;
            case 3:
                if (newState != doubleClicked) {
                    return false;
                }
                break;
            case 4:
                return false;
            default:
                io.bidmachine.g.a();
                return false;
        }
        return true;
    }

    public final void handleClickEvent(FlowFactory event) {
        BannerClickReporter tracker = this.tracker;
        // A misclick becomes an ad_banner_misclick event carrying placement, place and the
        // duration in whole seconds.
        if (event instanceof MisclickEvent) {
            long durationMs = ((MisclickEvent) event).durationMs;
            EventBuilder builder = new EventBuilder("ad_banner_misclick", false, false, 8);
            tracker.eventEnricher.enrich(builder, tracker.adInfo);
            tracker.extraEnricher.enrich(builder);
            builder.put(tracker.placement, "placement");
            builder.put(tracker.placeInfo.place, "place");
            // Rounds to the nearest second: 2600 ms gives 2.6, sent as 3.
            long seconds = MathUtils.roundToLong(durationMs / 1000.0);
            ((Bundle) builder.params).putLong("time_1s", seconds);
            builder.build().send(tracker.analytics);
        } else if (event instanceof ClickEvent) {
            ClickEvent clickEvent = (ClickEvent) event;
            // A normal click goes to the tracker with its time and details.
            tracker.reportClick(clickEvent.time, clickEvent.details);
        } else {
            io.bidmachine.g.a();
        }
    }

    /**
     * Returning null here makes the constructor pick the default logging channel.
     */
    public AdCallbacks getAdCallbacks() {
        return null;
    }

    public final String getLogPrefix() {
        // For network N and id 42 the prefix is [AD: N (42].
        return "[AD: " + getAdUnit().getNetwork() + " (" + getAdUnit().getId().getId() + "]";
    }

    public abstract View getAdView();

    public final boolean isShowing() {
        // True for SHOWING and both click states; it reads the volatile field without the lock, so
        // the answer can change right after.
        return this.state == ViewStateType.SHOWING || this.state == ViewStateType.CLICKED || this.state == ViewStateType.DOUBLE_CLICKED;
    }

    /**
     * Checks under the lock whether SHOWING is allowed now, without changing state; another thread
     * may change state once the lock is released.
     */
    public final boolean canShow() {
        LogChannel channel = LogSource.channel;
        Level level = Level.FINE;
        ViewStateType showing = ViewStateType.SHOWING;
        if (channel.enabled) {
            Logger logger = channel.logger;
            CommonUtils.logJoined(getLogPrefix(), " State transition availability check: ", showing.name(), logger, level);
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        boolean allowed = canTransitionTo(showing);
        lock.unlock();
        return allowed;
    }

    /**
     * Does no validation itself; the emit keeps the flow in step with the field.
     */
    public final void setState(ViewStateType newState) {
        LogChannel channel = LogSource.channel;
        Level level = Level.INFO;
        if (channel.enabled) {
            channel.logger.log(level, StringUtils.concat(getLogPrefix(), " State update: ", this.state.name(), " -> ", newState.name()));
        }
        this.state = newState;
        this.stateFlow.emit(newState);
    }

    public abstract boolean show();

    @Override
    public void destroy() {
        boolean hasAttempted;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A second destroy only logs a warning; hasAttempted stays false, so listeners run at
            // most once.
            if (this.state == ViewStateType.DESTROYED) {
                LogChannel channel = LogSource.channel;
                Level level = Level.WARNING;
                if (channel.enabled) {
                    channel.logger.log(level, getLogPrefix() + " Already destroyed");
                }
                hasAttempted = false;
            } else {
                setState(ViewStateType.DESTROYED);
                hasAttempted = true;
            }
        } finally {
            lock.unlock();
        }
        if (!hasAttempted) {
            return;
        }
        try {
            // Listeners run outside the lock; the finally block clears them and cancels the scope
            // even if one throws.
            for (Action next : (CopyOnWriteArraySet<Action>) this.listeners) {
                next.invoke();
            }
        } finally {
            this.listeners.clear();
            ApplicationBuilder2.cancel(this.scope, null);
        }
    }
}
