/*
 * Runs one bid-driven ad load as a resumable state machine. It claims the host's load flag and
 * reports a mediator source if needed. It then resolves a controller for the candidate, awaits
 * that controller's action and writes the response into the load state. Next it consumes the event
 * on the process dispatcher and runs mediator and post-bid. The label records which wait is
 * pending, and the saved fields carry locals across each wait, so every resume branch restores
 * them before joining the shared tail. The result is whether the host holds a loaded ad at the
 * end.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BidRequestCoroutine(
    private val host: AdCycleController,
    private val source: ConfigHolder2,
    private val isMediator: Boolean,
    private val candidate: BaseAdController,
    private val withFallback: Boolean,
    completion: kotlin.coroutines.Continuation<BidRequestCoroutine>?,
) : SuspendLambda(2, completion), BinaryInvoker {

    // State kept across suspension points.
    private var outcome: Any? = null
    /**
     * Written just before a suspension and read back by the matching resume branch; a field is
     * nulled once no later step reads it.
     */
    private var savedHost: AdCycleController? = null
    private var savedController: BaseAdController? = null
    private var savedLoadState: LoadStateSink? = null
    private var savedFallback = false
    /**
     * 0 is a fresh start, 1 to 4 mark the pending wait, and any other value rejects the resume.
     */
    private var label: Byte = 0

    /**
     * The value argument is ignored; the new instance reuses the captured constructor arguments
     * and starts at label 0.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        BidRequestCoroutine(host, source, isMediator, candidate, withFallback, completion as? kotlin.coroutines.Continuation<BidRequestCoroutine>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as BidRequestCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        var resolved: Any? = null
        lateinit var owner: AdCycleController
        lateinit var controller: BaseAdController
        lateinit var loadState: LoadStateSink
        var fallback = false
        var response: Any? = null
        // 1: response received, 2: event consumed on the dispatcher, 3: finishing
        val step: Int
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Only the first call to win the compare-and-set starts a load; every later call
                // returns at once with whether an ad is already loaded.
                if (!host.loadStarted.compareAndSet(false, true)) return host.loaded != null

                (source as? AdSourceHolder)?.getAd()?.applyConfig(host.configState.value as AdConfig)

                if (isMediator) {
                    val bidInfo = source.bidInfo()
                    val adInfo = (source as? AdSourceHolder)?.getAd()?.details()
                    // A reason is formatted only when no ad details exist and the source is an
                    // ErrorSource; otherwise it stays null.
                    val reason = if (adInfo == null) (source as? ErrorSource)?.getReason()?.let { ReasonFormatter.format(it) } else null
                    ObfuscatedHub.track(
                        host.eventHub, AdSourceType.MEDIATOR, adInfo,
                        reason,
                        bidInfo?.network, null, adInfo?.creativeId(), adInfo?.placementId(), bidInfo?.adUnitId, bidInfo?.placement, bidInfo?.price, bidInfo?.currency, 16
                    )
                }

                resolved = host.controllerResolver.resolve(candidate, source)
                owner = host
                fallback = withFallback
                // A failed resolution skips the action and the event steps; step 3 goes straight
                // to the exception check below, which runs mediator and post-bid with no
                // controller.
                if (resolved is Failure) {
                    step = 3
                } else {
                    controller = resolved as BaseAdController
                    loadState = owner.loadState
                    val params = owner.loadParams
                    outcome = resolved
                    savedHost = owner
                    savedController = controller
                    savedLoadState = loadState
                    savedFallback = fallback
                    label = 1
                    response = controller.performAction(params, this)
                    // A synchronous result falls through to the step 1 tail with the response in
                    // hand.
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    step = 1
                }
            }
            1 -> {
                fallback = savedFallback
                loadState = savedLoadState!!
                controller = savedController!!
                owner = savedHost!!
                resolved = outcome
                // Rethrows an exception delivered by the awaited action instead of treating it as
                // a response.
                ResultUtils.throwOnFailure(result)
                response = result
                step = 1
            }
            2 -> {
                fallback = savedFallback
                controller = savedController!!
                owner = savedHost!!
                resolved = outcome
                ResultUtils.throwOnFailure(result)
                step = 2
            }
            3 -> {
                resolved = outcome
                ResultUtils.throwOnFailure(result)
                step = 3
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                return host.loaded != null
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached either directly from label 0 or from the label 1 resume.
        if (step == 1) {
            loadState.update(response as LoadResponse)
            outcome = resolved
            savedHost = owner
            savedController = controller
            // The load state is not read after the update, so it is not kept across the next wait.
            savedLoadState = null
            savedFallback = fallback
            label = 2
            val dispatcher = ProcessDispatchers.instance.dispatcher
            val consumed = CoroutineLauncher2.runOn(ConsumeEventCoroutine(owner, controller, false, null), dispatcher, this)
            if (consumed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Steps 1 and 2 both run mediator and post-bid with the resolved controller; step 3 skips
        // this block.
        if (step < 3) {
            outcome = resolved
            savedHost = null
            savedController = null
            label = 3
            if (owner.runMediatorAndPostBid(controller, fallback, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Only a Failure from the resolver reaches label 4. This run uses the constructor's host
        // and withFallback, so no saved host is needed.
        if (ResultOps.exceptionOrNull(resolved) != null) {
            outcome = resolved
            savedHost = null
            label = 4
            if (host.runMediatorAndPostBid(null, withFallback, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return host.loaded != null
    }
}
