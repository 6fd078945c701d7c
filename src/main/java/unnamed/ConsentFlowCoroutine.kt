/*
 * Runs one of three suspendable jobs as a hand-written state machine whose resume point lives in
 * `label`. `create` builds a fresh instance that copies `kind`, `target` and `input`; `invoke`
 * casts its arguments, calls `create` and starts the copy at label 0. Before each suspending call,
 * `invokeSuspend` stores the next label. A resume then jumps to that label's branch, which checks
 * the incoming result and continues from there. State that must outlive a suspension is kept only
 * in `label` and `input`; every other value is re-read from `target` on each resume.
 */
package unnamed

import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_terms_url
import java.util.logging.Level

// kind selects the block to run: 0 emits text from a TextSource, 1 starts the consent flow,
// 2 toggles or preloads a rewarded ad and cleans up idle instances.
class ConsentFlowCoroutine : SuspendBlock, BinaryFunction {
    /**
     * Resume point of the state machine: 0 on first entry, then the value stored just before a
     * suspending call. Any value a branch does not handle reaches `failState` and returns null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed for the instance's life; `create`, `invoke` and `invokeSuspend` all branch on it, so
     * it must agree with the runtime type of `target`.
     */
    @JvmField
    val kind: Byte

    /**
     * Cast on use to TextSource (kind 0), ConsentViewModel (kind 1) or RewardedAdController (kind
     * 2); a mismatch throws ClassCastException in `create` or `invokeSuspend`.
     */
    @JvmField
    val target: Any?

    @JvmField
    var input: Boolean = false

    /**
     * Used by `create` for kinds 0 and 1; the 2 passed to the superclass matches the two-argument
     * `invoke`.
     */
    constructor(
        input: Boolean,
        target: Any?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.input = input
        this.target = target
    }

    /**
     * Kind 2 starts with `input` false; `create` overwrites it with the Boolean value it receives.
     */
    constructor(controller: RewardedAdController, completion: SuspendContinuation?) : super(2, completion) {
        kind = 2
        target = controller
    }

    /**
     * For kinds 0 and 1 the value is ignored and the current `input` carries over, so the flag is
     * fixed when the first instance is built. For kind 2 the value becomes `input` and must be a
     * Boolean, or the cast throws.
     */
    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        val target = this.target
        return when (kind.toInt()) {
            0 -> ConsentFlowCoroutine(input, target as TextSource, completion, 0)
            1 -> ConsentFlowCoroutine(input, target as ConsentViewModel, completion, 1)
            else -> {
                ConsentFlowCoroutine(target as RewardedAdController, completion).apply {
                    input = value as Boolean
                }
            }
        }
    }

    /**
     * For kinds 0 and 1, p1 is cast to TaskScope only to check its type, because `create` discards
     * it. For kind 2, p1 is the Boolean flag that `create` stores.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0, 1 -> (create(p1 as TaskScope, p2 as SuspendContinuation?) as ConsentFlowCoroutine)
                .invokeSuspend(kotlin.Unit)
            else -> {
                val flag = p1 as Boolean
                (create(flag, p2 as SuspendContinuation?) as ConsentFlowCoroutine).invokeSuspend(kotlin.Unit)
            }
        }
    }

    /**
     * Returns Unit when the work finishes, COROUTINE_SUSPENDED when a callee suspends, or null
     * when the label or a routing case is unexpected.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = kotlin.Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val source = target as TextSource
                val output = source.output
                val fallback = source.defaultValue
                val loaded: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // When disabled, no loading happens and the fallback is emitted straight
                        // away. Label 3 makes a later resume end in the "2, 3" branch.
                        if (!input) {
                            label = 3
                            if (output.emit(fallback, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        label = 1
                        // Label 1 is set first so that, if loading suspends, the String it resumes
                        // with arrives in branch 1 as `loaded`.
                        loaded = CoroutineOps.switchContext(LoaderTask(source, null, 16), AppDispatchers.io, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    // Both labels follow a finished emit, so the only remaining work is to rethrow
                    // a failed result.
                    2, 3 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The cast throws if the loader produced null or a non-String. For example, an
                // empty string or a cleared `useLoaded` flag makes the emitted value the fallback.
                val text = loaded as String
                // The loaded text is used only when enabled and non-empty.
                val value = if (source.useLoaded.get() && text.length > 0) text else fallback
                // Label 2 is set before emitting, so a resume after a suspended emit ends the
                // block.
                label = 2
                if (output.emit(value, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                val enabled = input
                val model = target as ConsentViewModel
                val strings = model.resources
                val navigator = model.navigator
                val screenState = model.screenState
                // These locals are rebuilt on every entry. The resumed label sets them to decide
                // which later stages run: the update check result, then routing, then the manager
                // operation.
                var checkedUpdate = false
                var updateNeeded: Any? = null
                var startFlow = false
                when (label.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if (enabled) {
                            val checker = AppUpdateChecker.provider.get() as AppUpdateChecker
                            label = 1
                            // The Boolean result may arrive directly or later through label 1;
                            // both paths set `checkedUpdate`, so the result is examined in one
                            // place.
                            updateNeeded = checker.needsUpdate(this)
                            if (updateNeeded === suspended) {
                                return suspended
                            }
                            checkedUpdate = true
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        updateNeeded = result
                        checkedUpdate = true
                    }
                    // After a suspended `checkAppUpdate` resumes, neither flag is set, so control
                    // continues into routing by start screen, just as it does when the check
                    // returns without suspending.
                    2 -> ResultUtils.throwOnFailure(result)
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        startFlow = true
                    }
                    4 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only reached when `input` is true. A true result posts UpdateCheckState and
                // waits for `checkAppUpdate` before routing; a false result only logs.
                if (checkedUpdate) {
                    if (updateNeeded as Boolean) {
                        screenState.post(UpdateCheckState.INSTANCE)
                        label = 2
                        if (model.checkAppUpdate(this) === suspended) {
                            return suspended
                        }
                    } else {
                        val channel = ConsentLog.channel
                        val level = Level.CONFIG
                        if (channel.enabled) {
                            channel.logger.log(level, "[ConsentViewModel] No need to check for AppUpdate. Continue..")
                        }
                    }
                }
                // `startFlow` is true only when resuming at label 3, which skips routing and goes
                // straight to starting the manager operation.
                if (!startFlow) {
                    val easyConsent = ConsentScreen.SHOW_EASY_CONSENT
                    when (model.startScreen.ordinal) {
                        // Ordinal 0 with the flag set shows progress and runs a background task on
                        // the io dispatcher. Ordinal 0 without the flag completes the flow with
                        // false.
                        0 -> {
                            if (enabled) {
                                screenState.post(ProgressState.INSTANCE)
                                val task = BackgroundTask(2, null, 8)
                                label = 3
                                if (CoroutineOps.switchContext(task, AppDispatchers.io, this) === suspended) {
                                    return suspended
                                }
                            } else {
                                model.completeFlow(false)
                                return unit
                            }
                        }
                        // Ordinal 1 completes the flow with the flag itself, without posting any
                        // screen state.
                        1 -> {
                            model.completeFlow(enabled)
                            return unit
                        }
                        // Ordinals 2 to 7 always post a screen state, but navigate only when the
                        // flag is set. Each of them ends the block.
                        2 -> {
                            screenState.post(ShowScreenState(easyConsent))
                            if (enabled) {
                                navigator.openEasyConsent(EasyConsentMode.DEFAULT)
                            }
                            return unit
                        }
                        3 -> {
                            screenState.post(ShowScreenState(easyConsent))
                            if (enabled) {
                                navigator.openEasyConsent(EasyConsentMode.NEW_LINK)
                            }
                            return unit
                        }
                        4 -> {
                            screenState.post(ShowScreenState(easyConsent))
                            if (enabled) {
                                val link: UrlLinkAction = open_terms_url
                                navigator.openUrl(strings.getString(link.titleResId), link.url)
                            }
                            return unit
                        }
                        5 -> {
                            screenState.post(ShowScreenState(easyConsent))
                            if (enabled) {
                                val link: UrlLinkAction = open_privacy_url
                                navigator.openUrl(strings.getString(link.titleResId), link.url)
                            }
                            return unit
                        }
                        6 -> {
                            screenState.post(ShowScreenState(ConsentScreen.SHOW_ADS_CONSENT))
                            if (enabled) {
                                navigator.openAdsConsent(AdsConsentMode.DEFAULT)
                            }
                            return unit
                        }
                        7 -> {
                            screenState.post(ShowScreenState(ConsentScreen.SHOW_OPT_IN_CONSENT))
                            if (enabled) {
                                ConsentNavigator.openOptInConsent(navigator)
                            }
                            return unit
                        }
                        else -> {
                            io.bidmachine.g.a()
                            return null
                        }
                    }
                }
                // Reached only from ordinal 0 with the flag set, after the background task either
                // finished directly or resumed through label 3.
                model.completeFlow(true)
                val manager = model.consentManager
                val channel = ConsentLog.channel
                val level = Level.CONFIG
                if (channel.enabled) {
                    channel.logger.log(level, "[ConsentManager] consent flow started")
                }
                val operation = manager.operation as Operation
                val action = ManagerAction(manager, 0)
                // Awaits an OperationStep built from the manager's operation and a ManagerAction.
                // Label 4 makes the resume return Unit.
                val step = OperationStep(operation, action, 2)
                label = 4
                if (AwaitUtils.await(step, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                val controller = target as RewardedAdController
                val enabled = input
                when (label.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // A true flag runs the "toggle" action and returns without the cleanup
                        // below; its resume at label 1 also just returns.
                        if (enabled) {
                            input = enabled
                            label = 1
                            if (controller.runAction("toggle", this) !== suspended) {
                                return unit
                            }
                            return suspended
                        }
                        // A false flag preloads, and any exception thrown synchronously is
                        // swallowed, so the cleanup below still runs.
                        try {
                            input = enabled
                            label = 2
                            if (controller.preload(true, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // A failed preload still falls through to the cleanup below.
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    // A preload that resumes with a failure is swallowed here too, so the cleanup
                    // runs on success and failure alike.
                    2 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // A failed preload still falls through to the cleanup below.
                        }
                    }
                    else -> {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // An existing current ad that is not showing has its provider instance destroyed,
                // and the provider's instance and data are cleared. An ad that is showing is left
                // alone.
                val current: RewardedImpl? = controller.currentAd()
                if (current != null && !current.isShowing()) {
                    val state = controller.providerState
                    val instance: DisposableAd? = state.instance as RewardedAdInstance?
                    instance?.destroy()
                    state.instance = null
                    state.data = null
                }
                // The pending ad is dropped only when it exists and is not showing.
                val pending: RewardedImpl? = controller.pendingAd
                if (pending != null && !pending.isShowing()) {
                    controller.setPendingAd(null)
                }
                return unit
            }
        }
    }
}
