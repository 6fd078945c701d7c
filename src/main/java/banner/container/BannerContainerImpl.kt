/*
 * Hosts a banner overlay inside a given FrameLayout. On construction it starts coroutines on a
 * main-thread supervisor scope. Those coroutines observe the config source and route the
 * controller's state and events flows to handlers. It also adds an OverlayLayout pinned by the
 * position's gravity. Views given to this host go into that overlay layout on the main thread.
 * DrawZonedBannerOverlay stores its coroutine in job and drives the overlay. removeOverlay cancels
 * that job and posts removal of the view held in bannerViewRef. Properties initialize in
 * declaration order, so the init block runs before overlayRef and overlayLayout exist.
 */
package banner.container

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import androidx.annotation.MainThread
import androidx.annotation.Px
import ads.levelplay.BannerCreationCallback
import analytics.Analytics
import app.scopes.CoroutineScopes
import bannerconfig.BannerConfig
import bannercontrol.BannerController
import bannercontrol.BannerManagerListener
import bannercontrol.CoRunner
import bannercontrol.ControllerAction
import bannercontrol.OverlayLayout
import session.SessionTracker
import threading.MainThreadRunner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@MainThread
internal class BannerContainerImpl(
    private val container: FrameLayout,
    @field:Px @param:Px private val height: Int,
    @field:Px @param:Px private val offsetPx: Int,
    override val position: AdUnitConfig,
    configSource: BannerConfigSource,
    initialConfig: BannerConfig,
    analytics: Analytics,
    sessionTracker: SessionTracker
) : OverlayHost {

    /**
     * Its state and events flows are collected in init. applyVisibility feeds it SetVisible
     * actions.
     */
    val controller = BannerController(
        coRunnerService = CoRunner.Default,
        config = initialConfig,
        managerListener = BannerManagerListener(analytics = analytics),
        sessionTracker = sessionTracker
    )

    override val context: Context
        get() = container.context

    /**
     * SupervisorJob keeps one failing child from cancelling its sibling collectors. Uncaught
     * failures reach BannerExceptionHandler, which is registered under the
     * CoroutineExceptionHandler key, and it only logs them.
     */
    internal val scope =
        CoroutineScope(
            Dispatchers.Main + SupervisorJob() + BannerExceptionHandler(
                CoroutineExceptionHandler
            )
        )

    /**
     * Holds the zoned overlay coroutine launched by DrawZonedBannerOverlay. removeOverlay cancels
     * it before a new one is assigned.
     */
    var job: Job? = null
    /**
     * A weak reference, so this host does not by itself keep the banner view reachable. A null
     * result means there is nothing to remove.
     */
    var bannerViewRef: WeakReference<View> = WeakReference(null)

    /**
     * These collectors run in scope, so cancelling scope stops them.
     */
    init {
        scope.launch { configSource.observeConfig(this@BannerContainerImpl) }
        // Dispatchers.Main queues launched work rather than running it inline, so these collectors
        // first run after the constructor returns, when overlayLayout is already initialized.
        controller.state.onEach { state -> handleState(state) }.launchIn(scope)
        controller.events.onEach { visibility -> handleVisibility(visibility) }.launchIn(scope)
    }

    var overlayRef: WeakReference<BannerOverlay> = WeakReference<BannerOverlay>(null)
    /**
     * It fills the container's width at the given height. offsetPx becomes the top margin for TOP
     * or the bottom margin for BOTTOM, and other positions get no margin. For example, BOTTOM with
     * offsetPx 24 leaves 24 px below the overlay.
     */
    internal val overlayLayout = OverlayLayout(container.context).also {
        it.layoutParams =
            LayoutParams(MATCH_PARENT, height, position.gravity).apply {
                setMargins(
                    0,
                    if (position == AdUnitConfig.TOP) offsetPx else 0,
                    0,
                    if (position == AdUnitConfig.BOTTOM) offsetPx else 0
                )
            }
        container.addView(it)
        // The listener receives this host, so clicks on the overlay are routed back through it.
        it.setContainerClickListener(ContainerClickListener(this))
    }

    /**
     * Sizes the view as a 15 dp square centred in the overlay. The size is 15 times density,
     * truncated: 15 × 2.75 = 41.25 gives 41 px.
     */
    override fun addView(view: ViewGroup) {
        MainThreadRunner.runOnMainThread {
            addViewWithParams(
                view,
                LayoutParams(
                    (15 * context.resources.displayMetrics.density).toInt(),
                    (15 * context.resources.displayMetrics.density).toInt(),
                    Gravity.CENTER
                )
            )
        }
    }

    /**
     * addView and addToOverlay both end here, so every overlay insertion goes through
     * MainThreadRunner.
     */
    override fun addViewWithParams(view: View, params: LayoutParams) {
        MainThreadRunner.runOnMainThread {
            overlayLayout.addView(view, params)
        }
    }

    /**
     * Deferred to the overlay's message queue, then added at wrap-content size with the position's
     * gravity.
     */
    override fun post(callback: BannerCreationCallback) {
        overlayLayout.post { addToOverlay(callback.toView()) }
    }

    override fun addToOverlay(view: View) {
        addViewWithParams(view, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, position.gravity))
    }

    /**
     * Only SHOW_ONCE and HIDE_ONCE dispatch anything, as SetVisible(true) and SetVisible(false).
     */
    internal fun applyVisibility(visibility: BatchSendEventControllerImpl) {
        when (visibility) {
            BatchSendEventControllerImpl.SHOW_ONCE -> controller.dispatch(ControllerAction.SetVisible(true))
            BatchSendEventControllerImpl.HIDE_ONCE -> controller.dispatch(ControllerAction.SetVisible(false))
        }
    }

    /**
     * Runs on Main so job and bannerViewRef are read and changed on the main thread. If the
     * reference is empty, only the job is cancelled.
     */
    internal suspend fun removeOverlay() =
        withContext(Dispatchers.Main) {
            job?.cancel()
            bannerViewRef.get()?.let { view ->
                overlayLayout.post(RemoveViewRunnable(view, this@BannerContainerImpl))
                // Cleared right after posting, so a repeated call finds no view and posts no
                // second removal.
                bannerViewRef.clear()
            }
        }
}
