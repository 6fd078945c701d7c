/*
 * Places a banner frame inside a given FrameLayout and connects it to a controller built from the
 * config, clock and ad scope. The constructor builds a scope on the main dispatcher and a worker
 * child scope. It then starts a task given the JSON parser and two collectors on the controller's
 * overlay and feed state, and adds the frame view with the given height and the position's
 * gravity. Visibility changes reach the controller as BannerVisibilityChange events, and views are
 * attached later through tasks posted to the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class BannerContainer {
    public final CCProtectionFeature controller;
    public final FrameLayout container;
    public ProcessKillerHandle contentHost;
    public final int height;
    /**
     * Both weak references start empty, and holding them weakly means this container does not keep
     * the host or the view alive.
     */
    public WeakReference hostRef;
    public final int margin;
    public final CoroutineContext scope;
    public final BannerFrameView bannerView;
    public final BannerPosition position;
    public WeakReference viewRef;

    public BannerContainer(FrameLayout frameLayout, int height, int margin, BannerPosition position, JsonParser jsonParser, ControllerConfig config, Clock2 clock, AdScope adScope) {
        adScope.getClass();
        this.container = frameLayout;
        this.height = height;
        this.margin = margin;
        this.position = position;
        this.controller = new CCProtectionFeature(config, new ClockSource(clock), adScope);
        CancelHandler cancelHandler = new CancelHandler(ExceptionHandlerKey.KEY, (byte) 9);
        RequestJob job = ObjectHelper.createJob();
        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        // The main scope combines a fresh job, the main dispatcher and the handler built above, so
        // work launched in it runs on the main thread.
        this.scope = ContextUtils.createScope(SuspendHelper.combine(job, MainDispatchers.MAIN).plus(cancelHandler));
        WorkerDispatcher workerDispatcher = WorkerDispatchers.INSTANCE.dispatcher;
        JobElement parentJob = (JobElement) this.scope.context.get(AdapterRegistry.SUBTITLE_INSTANCE);
        // Child scope whose job is tied to the main scope's job.
        CoroutineContext launchScope = ContextUtils.createScope(workerDispatcher.plus(new RequestJob(parentJob)));
        this.hostRef = new WeakReference<>(null);
        this.viewRef = new WeakReference<>(null);
        CoroutineLauncher.launch(launchScope, null, null, new SuspendTask3(jsonParser, this, null, (byte) 12), 3);
        OverlayStateHandler overlayStateHandler = new OverlayStateHandler(this, null, (byte) 4);
        CoroutineLauncher.launchIn(new ChannelLauncher(this.controller.overlayState, overlayStateHandler, (byte) 3), launchScope);
        TaskContinuation feedStateHandler = new TaskContinuation(this, null, (byte) 20);
        CoroutineLauncher.launchIn(new ChannelLauncher(this.controller.feedState, feedStateHandler, (byte) 3), launchScope);
        BannerFrameView frameView = new BannerFrameView(Objects.requireNonNull(frameLayout.getContext()));
        // Width -1 is MATCH_PARENT, so the frame spans the container. The margin goes only on the
        // edge named by the position: TOP with margin 8 gives a top margin of 8 and a bottom
        // margin of 0.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, height, position.gravity);
        layoutParams.setMargins(0, position == BannerPosition.TOP ? margin : 0, 0, position == BannerPosition.BOTTOM ? margin : 0);
        frameView.setLayoutParams(layoutParams);
        frameLayout.addView(frameView);
        frameView.setContainerClickListener(new ContainerClickHandler(this, (byte) 18));
        this.bannerView = frameView;
    }

    public final void attachView(View view) {
        view.getClass();
        // -2 is WRAP_CONTENT in both dimensions; the view and these params are handed to a task
        // that runs on the main thread.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, this.position.gravity);
        AppUtils2.runOnMainThread(new MultiTask(view, this, layoutParams, (byte) 1));
    }

    public final Context getContext() {
        Context context = this.container.getContext();
        context.getClass();
        return context;
    }

    public final void onStateChanged(VisibilityState state) {
        // Ordinal 0 reports the banner as visible and ordinal 1 as hidden; any other ordinal sends
        // no event to the controller.
        int ordinal = state.ordinal();
        CCProtectionFeature cCProtectionFeature = this.controller;
        if (ordinal == 0) {
            cCProtectionFeature.dispatch3(new BannerVisibilityChange(true));
        } else if (ordinal != 1) {
            io.bidmachine.g.a();
        } else {
            cCProtectionFeature.dispatch3(new BannerVisibilityChange(false));
        }
    }

    public final void attachViewDelayed(View view) {
        view.getClass();
        AppUtils2.runOnMainThread(new SwitchAction(this, view, (byte) 5));
    }
}
