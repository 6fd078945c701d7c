/*
 * Wraps three kinds of delayed work as one suspend block, with the secondary constructor used
 * setting a kind code of 0, 1 or 2 and placing its arguments into the shared payload, extra and
 * savedState slots. invoke switches on that code and casts the slots back to the types that
 * constructor stored. Kind 0 waits for a job and then emits two objects into a sink. Kind 1 runs
 * an ack task under a timeout. Kind 2 sleeps, runs a runnable and then passes it to the task
 * manager.
 */
package unnamed

/**
 * Suspend blocks for delayed work; the constructor used picks the block.
 */
class RunnableTaskLambda private constructor(
    private val delayMillis: Long,
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?,
    private val savedState: Any?,
) : suspend (TaskScope) -> Unit {

    /**
     * Kind 1 is the only kind that fills savedState, here with the channel, while the trigger goes
     * into extra.
     */
    constructor(delayMillis: Long, channel: EventChannel, payload: Any?, trigger: StartupTriggerHolder) :
        this(delayMillis, 1, payload, trigger, channel)

    /**
     * Kind 2 leaves savedState null.
     */
    constructor(delayMillis: Long, runnable: Runnable, taskManager: io.bidmachine.util.taskmanager.coroutine.a) :
        this(delayMillis, 2, runnable, taskManager, null)

    constructor(job: JobHandle, delayMillis: Long, sink: Flow3) :
        this(delayMillis, 0, job, sink, null)

    override suspend fun invoke(scope: TaskScope) {
        when (kind) {
            // waits for the job, then sends both markers
            0 -> {
                // These casts only hold for the slot layout of the kind-0 constructor, and another
                // layout would throw ClassCastException.
                val sink = extra as Flow3
                val job = payload as JobHandle
                job.join()

                val collector = SharedFlowCollector(delayMillis)
                val launcher = ChannelLauncher2(collector)
                // The collector is emitted before the launcher that wraps it, so the sink receives
                // them in that order.
                sink.emit(collector)
                sink.emit(launcher)
            }

            // emits the payload when the block yields no result
            1 -> {
                // The delay is reused as the timeout value given to runWithTimeout.
                val runTask = delayMillis
                val trigger = extra as StartupTriggerHolder
                val ackTask = AckSuspendTask(trigger, null, 0)
                if (ContentFlowDispatcher.runWithTimeout(runTask, ackTask) == null) {
                    (savedState as EventChannel).emit(payload)
                }
            }

            // runs the runnable after the delay and always hands it back to the task manager
            else -> {
                val taskManager = extra as io.bidmachine.util.taskmanager.coroutine.a
                val runnable = payload as Runnable
                try {
                    // A delay of zero or less skips the sleep entirely.
                    if (delayMillis > 0L) {
                        Delays.sleep(delayMillis)
                    }
                    try {
                        // A runnable of type b is started through c with this coroutine's context,
                        // and only when its b flag reads false. Any other runnable just runs.
                        if (runnable is io.bidmachine.util.taskmanager.b) {
                            if (!runnable.b.get()) {
                                runnable.c(scope.coroutineContext)
                            }
                        } else {
                            runnable.run()
                        }
                    } catch (t: Throwable) {
                        // failures of the task itself are ignored
                    }
                } finally {
                    // The finally block hands the runnable to d even when the sleep or the run is
                    // cancelled or throws. Any failure from d itself is swallowed.
                    try {
                        taskManager.d(runnable)
                    } catch (t: Throwable) {
                    }
                }
            }
        }
    }
}
