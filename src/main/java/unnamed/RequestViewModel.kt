/*
 * Drives a view-model state machine that decides which screen to show. The init block builds
 * stateFlowHost, seeding it from the machine's snapshot when a value is already set and from 0
 * otherwise, then attaches a debounced listener. handleState reads pendingState and either clears
 * the event queue, emits a blocked state, marks the machine active or navigates to the blocked
 * screen. startCollecting subscribes to configSource's decision flow in viewModelScope.
 * requestPermission falls back to handleState when no update dialog is shown.
 */
package unnamed

import android.os.Bundle
import java.util.ArrayDeque

class RequestViewModel(
    val eventQueue: EventsHost,
    val contentSource: ContentSource,
    val configSource: ConsentManager2,
    val trackingSource: AppInitializer,
    val settings: VendorConsentManager
) : Event() {

    /**
     * This must be assigned before requestPermission reads it, or the lateinit access throws.
     */
    lateinit var activityResultLauncher: ResultLauncher<String>

    var pendingState: ShowState? = null
    val stateMachine = MainThreadPostedValue()
    val stateFlowHost: StateFlowHost

    init {
        val flag = Flag()
        flag.enabled = true
        // With a value already present, flag.enabled becomes false and the host starts from that
        // snapshot with a Policy. Otherwise the host starts from 0 and the flag stays true.
        val cached = if (stateMachine.state != ObservableValue.UNSET) {
            flag.enabled = false
            StateFlowHost(stateMachine.snapshot()).also {
                it.policy = Policy()
            }
        } else StateFlowHost(0)

        cached.attach(
            stateMachine,
            Debounced(
                BlockListener(cached, flag, 12),
                5
            )
        )
        stateFlowHost = cached
    }

    fun handleState() {
        val state = pendingState
        // A null pendingState is handled like a PendingState and only moves the machine to ACTIVE
        // when its snapshot is IDLE, while ACTIVE itself changes nothing.
        when (state) {
            UiStateFlags.CLEARED -> {
                (eventQueue.extra as ArrayDeque<*>).clear()

                stateMachine.update(UiStateFlags.CLEARED)
            }

            is BlockedState -> {
                emitState(state.reason, true)
            }

            UiStateFlags.ACTIVE -> {}

            is PendingState, null -> {
                if (stateMachine.snapshot() == PendingState.IDLE) {
                    stateMachine.update(UiStateFlags.ACTIVE)
                }
            }

            UiStateFlags.BLOCKED -> {
                showBlockedScreen()
            }
        }
    }

    fun showBlockedScreen() {
        // The state becomes BLOCKED first, then the queued events are dropped before the
        // BlockedEvent is handed to navigate.
        stateMachine.update(UiStateFlags.BLOCKED)

        val type = BlockReasonHost::class

        val data = Bundle().apply {
            putString("KEY_BLOCK_REASON", "AGATE")
        }

        // 清空 事件链
        (eventQueue.extra as ArrayDeque<*>).clear()

        eventQueue.navigate(
            BlockedEvent(
                type, data
            )
        )
    }

    fun emitState(reason: BlockReason, show: Boolean) {
        // The blocked state is always recorded, even when show is false and no page opens.
        stateMachine.update(BlockedState(reason))

        if (show) {
            // Ordinal 1 gives DefaultEffect and 2 gives ShowEffect(false). Every other ordinal,
            // including 0, gives NoOpEffect.
            val effect = when (reason.ordinal) {
                1 -> DefaultEffect()
                2 -> ShowEffect(false)
                else -> NoOpEffect
            }
            /**
             * 跳转
             */
            eventQueue.openConsentPage(effect)
        }
    }

    suspend fun requestPermission() {
        val rateDialogManager = AppUpdatePrompt.FACTORY_HOLDER.get()
        val shown = rateDialogManager
            .showUpdateDialog(activityResultLauncher)
        // If the update dialog was not shown, the pending state is processed at once.
        if (shown.not()) {
            handleState()
        }
    }

    // 开始收集
    fun startCollecting(shouldCheck: Boolean) {
        configSource.also {
            // The cast requires decisionFlow to be a DecisionStore, and the collection that is
            // started is tied to viewModelScope.
            val mapper = ToFlowMapper(it.decisionFlow as DecisionStore, 0)
            val plainFlow = mapper.asFlow()
            val safeFlow = plainFlow.share()
            val block = SuspendBlock(this, shouldCheck, null)
            OnEachFlow(safeFlow, block, 3).launchIn(viewModelScope)
        }
    }
}
