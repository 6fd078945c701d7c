/*
 * Runs one of fourteen suspend tasks, chosen by the variant byte, against the single subject
 * object held by the instance. Each branch casts the subject to the type it needs, so the caller
 * must pair each variant with a matching subject, or a ClassCastException is thrown. Some branches
 * build flow pipelines and collect them until they finish. Others wait on a completion signal or
 * join a job and then notify the subject, or choose which ad manager to show. The rest run work on
 * another coroutine context and hand the result to a second step.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * Coroutine body shared by several tasks: [variant] selects the task, [subject] is the object it works on.
 */
class SuspendTask4(
    private val variant: Byte,
    private val subject: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? {
        // The byte is widened to Int before matching. Any value outside 0..12, including negative
        // bytes, falls to the else branch, which repeats variant 11 with different trailing
        // arguments.
        return when (variant.toInt()) {
            0 -> {
                // delay is cancellable, so cancelling the coroutine during these three seconds
                // ends the branch with a CancellationException before any pipeline exists.
                kotlinx.coroutines.delay(3.seconds)
                val tmpDispatcherProvider = (subject as EventRelay).source
                val dispatcher = (tmpDispatcherProvider as EventSource).events
                // The pipeline is built from the inside out: each wrapper takes the previous flow
                // as its source, and the trailing integers are passed to the constructors
                // unchanged.
                val flow4 = FlowBuffer(dispatcher)
                val typedFlow = TypedFlow(flow4, 2)
                val mapSuspend = FlowMapper(typedFlow, 6)
                val eventsScope = RelayStep((subject as EventRelay), null, 4)
                val errorHandler = ChannelLauncher(eventsScope, mapSuspend)
                val flow3 = FlowTransformOperator(errorHandler, 2)
                val tmpFlow = RelayFlow(flow3, (subject as EventRelay), 3)
                // flowOn moves the upstream stages onto Dispatchers.Default, while the collector
                // below still runs in the caller's context.
                val flow2 = tmpFlow.flowOn(Dispatchers.Default)
                // collect suspends until the flow completes or the coroutine is cancelled, so this
                // branch can last as long as the event source stays open.
                Flow2(flow2, 14).collect(
                    LambdaCollector(CollectorContext.DEFAULT, RelayCollector((subject as EventRelay), null, 2), 2)
                )
                Unit
            }

            1 -> {
                // Both managers' states are read once here, and every decision below uses these
                // snapshots rather than fresh reads.
                val coordinator = subject as AdShowCoordinator
                val adCycleManager = coordinator.adCycle
                val precachePostBidManager = coordinator.precachePostBid
                val adCycleState = adCycleManager.state()
                val postBidReady = precachePostBidManager.state().isReady
                val log = AdShowLog.log
                if (log.enabled) {
                    log.logger.log(Level.CONFIG, "[Show] AdStatus $adCycleState")
                }
                if (adCycleState.isReady && postBidReady) {
                    // Double.compare returning zero or more favours adCycle, so with prices 1.5
                    // and 1.5 adCycle is shown. Double.compare also ranks NaN above every number,
                    // so a NaN adCycle price wins.
                    val compare = java.lang.Double.compare(coordinator.adCyclePrice, coordinator.precachePostBidPrice) >= 0
                    if (compare) {
                        if (log.enabled) {
                            log.logger.log(Level.CONFIG, "[Show][AdCycle] Show: adCycle price wins")
                        }
                        // show receives a log tag, then the manager to show, then the other
                        // manager.
                        coordinator.show(
                            "[Show][AdCycle]",
                            adCycleManager,
                            precachePostBidManager
                        )
                    } else {
                        if (log.enabled) {
                            log.logger.log(Level.CONFIG, "[Show][PrecachePostBid] Show: precachePostBid price wins")
                        }
                        coordinator.show(
                            "[Show][PrecachePostBid]",
                            precachePostBidManager,
                            adCycleManager
                        )
                    }
                } else if (adCycleState.isReady) {
                    // Reached when adCycle is ready and postBid is not, so no price comparison is
                    // made.
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Show][AdCycle] Show: precachePostBid disabled or not ready")
                    }
                    coordinator.show("[Show][AdCycle]", adCycleManager, precachePostBidManager)
                } else if (postBidReady && !adCycleState.isLoading) {
                    // postBid is used alone only when adCycle is neither ready nor loading. While
                    // adCycle is loading, the branch falls through to skipping the show.
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Show][PrecachePostBid] Show: adCycle is not ready")
                    }
                    coordinator.show(
                        "[Show][PrecachePostBid]",
                        precachePostBidManager,
                        adCycleManager
                    )
                } else {
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Show] Skip show. Ad not ready. adCycleState: $adCycleState")
                    }
                    // The delay is read even when preload is disabled, but it is used only when
                    // preload is enabled.
                    val postBidLoadInterval = coordinator.settings.postBid.loadDelay()
                    val preload = coordinator.settings.postBid.isPreloadEnabled()
                    if (preload) {
                        if (log.enabled) {
                            log.logger.log(Level.INFO, "Schedule precache postBid load in $postBidLoadInterval")
                        }
                        // A precache postBid load is scheduled only on the skip path and only when
                        // preload is enabled. Nothing is shown in this call.
                        coordinator.postBidLoader.scheduleLoad(postBidLoadInterval)
                    }
                }
                Unit
            }

            2 -> {
                // Waits 500 milliseconds before emitting.
                kotlinx.coroutines.delay(500)
                val emitter1 = (subject as StatusEmitter).events
                // The status pair is sent with a null second element.
                val initializeResult = StatusCode(1009)
                emitter1.emit(Pair(initializeResult, null))
                Unit
            }

            3 -> {
                val runner = subject as CacheTaskRunner
                // The queue is polled in FIFO order. Commands added while the loop runs are picked
                // up, because emptiness is checked on every pass.
                val tmpDeque = runner.queue as ConcurrentLinkedQueue<*>
                val log = CacheTaskLog.log
                if (log.enabled) {
                    log.logger.log(Level.CONFIG, "CacheTask loop started")
                }
                while (!tmpDeque.isEmpty()) {
                    // poll can return null if another consumer empties the queue after the isEmpty
                    // check. A null command matches no branch but still leads to a processed
                    // signal below.
                    val command = tmpDeque.poll() as CacheCommand?
                    if (command is EventCommand) {
                        // Each job runs on Dispatchers.IO, and the loop waits for it to finish, so
                        // commands are handled one at a time in queue order.
                        withContext(
                            Dispatchers.IO,
                            EventCommandJob(runner.eventRepository as EventRepository, command, null, 2)
                        )
                    } else if (command is StoreCommand) {
                        withContext(
                            Dispatchers.IO,
                            StoreCommandJob(runner.commandStore as CommandStore, command, null, 3)
                        )
                    } else if (command is CleanupCommand) {
                        withContext(
                            Dispatchers.IO,
                            CleanupJob(runner.cacheCleaner as CacheCleaner, null, 14)
                        )
                    } else if (command != null) {
                        // Any other non-null command type ends the whole loop at once. The method
                        // returns null instead of Unit, emits no processed signal, and leaves the
                        // remaining commands queued.
                        io.bidmachine.g.a()
                        return null
                    }
                    // Signals that one queued command has been handled.
                    val tmpChannel = runner.processed as MutableSharedFlow<Unit>
                    // emit suspends until subscribers can take the value, so a slow subscriber
                    // paces the loop.
                    tmpChannel.emit(Unit)
                }
                Unit
            }

            4 -> {
                (((subject as EventRepository).startupJob) as StartupJob).join()
                // Reached only after the startup job has completed, so the database is not touched
                // before startup finishes.
                val requestOptions = (subject as EventRepository).databaseModule
                val adProvider = (requestOptions as DatabaseModule)
                val source = adProvider.provider
                val databaseProvider = (source as DatabaseProvider)
                val database = databaseProvider.database
                // Observes only the "events" table. collect below suspends while this observation
                // stays active.
                val eventsFlow = TableFlows.observe(database, arrayOf("events"), EventsQuery(1))
                val wrappedEventsFlow = FlowSupport.wrap(eventsFlow)
                wrappedEventsFlow.collect(EventsCollector((subject as EventRepository), 10))
                Unit
            }

            5 -> {
                ((subject as MediatedLoader).mediator.initCompletion as CompletionSignal).await()
                // Reached only after the mediator's init completion signal has been awaited, so
                // onMediatorInitialized never runs before mediator init.
                val tmpMethodName = (subject as MediatedLoader).tag
                val log = MediatedLoaderLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "$tmpMethodName Mediator init detected")
                }
                (subject as MediatedLoader).onMediatorInitialized()
                Unit
            }

            6 -> {
                ((subject as MediatedSession).mediator.initSignal as CompletionSignal).await()
                // As in variant 5, but the session is reloaded rather than notified once the init
                // signal completes.
                val log = MediatedSessionLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Mediator init detected")
                }
                (subject as MediatedSession).reload("mediator inited")
                Unit
            }

            7 -> {
                ((subject as ServerEventsController).identification as IdentificationLoader).load()
                // The identification load finishes before the pipeline is built, so every stage
                // below runs after identification is available.
                val log = ServerEventsLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[ServerEvents] identification loading completed")
                }
                val tmpLoggedIn = (subject as ServerEventsController).session
                val isLoggedIn = (tmpLoggedIn as SessionState).loggedIn
                // The chain starts from the session's loggedIn flow. Each following step wraps the
                // previous flow, alternating per-element transforms with launcher stages.
                val mapSuspend1 = LoginTransform(3, null, 1)
                val mapSuspend2 = FlowTransforms.transformEach(isLoggedIn, mapSuspend1)
                val tmpWithLatestFrom = FilteredFlow(mapSuspend2, 15)
                val mapSuspend3 = FlowMapper(tmpWithLatestFrom, 21)
                val mapEeaRegion2Nullable =
                    ValueMapper(2, null, 11)
                val tmpMapEeaRegion2Nullable = ChannelLauncher(mapSuspend3, mapEeaRegion2Nullable, 3)
                val mapSatisfiesAttribution =
                    AttributionCheck(null, (subject as ServerEventsController), 3)
                val tmpMapSatisfiesAttribution =
                    FlowTransforms.transformEach(tmpMapEeaRegion2Nullable, mapSatisfiesAttribution)
                val tmpFlow = tmpMapSatisfiesAttribution
                val eventMapper = EventMapper(2, null, 21)
                val tmpEvents = ChannelLauncher(tmpFlow, eventMapper, 3)
                val mapServerEventToPublicEvent = EventFlow(tmpEvents, 2)
                val mapInitialIdentifiers = IdentifierStep(
                    (subject as ServerEventsController), null, 23
                )
                val tmpInitialIdentifiers = ChannelLauncher(mapServerEventToPublicEvent, mapInitialIdentifiers, 3)
                val errorHandlerStep =
                    ErrorHandlerStep(3, null, 14)
                // The error-handling step wraps the entire chain, so it sees failures from every
                // stage above.
                val iabTcfStringReceived = CatchingFlow(
                    tmpInitialIdentifiers,
                    errorHandlerStep, 4
                )
                // Suspends until the wrapped chain completes or the coroutine is cancelled.
                FlowTerminal.drain(iabTcfStringReceived)
                Unit
            }

            8 -> {
                val cache = ((subject as CacheHolder).cache as CacheFile)
                // The first job runs on Dispatchers.IO and may return an entry. A non-null entry
                // is released here, back on the caller's context.
                val entry = withContext(Dispatchers.IO, CacheFileJob(cache, null, 1)) as CachedEntry?
                if (entry != null) {
                    CachedEntry.release(entry)
                }
                // The second job runs whether or not an entry was found.
                withContext(Dispatchers.IO, CacheFileJob(cache, null, 0))
                Unit
            }

            9 -> {
                // The stored config is loaded on Dispatchers.IO and may be null. It is then
                // applied on the caller's context with the flag set to true, even when it is null.
                val fetchManager =
                    withContext(Dispatchers.IO, ConfigLoadJob((subject as Context), null, 0)) as StoredConfig?
                ConfigApplier.applyConfig((subject as Context), fetchManager, true)
                Unit
            }

            10 -> {
                val node = subject as ji8
                val handler: PointerInputEventHandler = node.r
                // The handler is brought in as a receiver, so invoke on node is resolved within
                // the handler's scope.
                with(handler) { node.invoke() }
                Unit
            }

            11 -> {
                val task = subject as io.bidmachine.nativead.tasks.c
                val uriExtractor = task.f
                // The resolve job runs in the context returned by a(). Its outcome job runs in the
                // context from b(), so the two steps may run on different dispatchers.
                val extractUri =
                    withContext(uriExtractor.a(), MediaResolveJob(task, null, 2)) as Uri?
                if (extractUri != null) {
                    // A non-null Uri goes to the ready job, and null goes to the failure job.
                    // Exactly one of them runs.
                    withContext(uriExtractor.b(), MediaReadyJob(task, extractUri, null, 9))
                } else {
                    withContext(uriExtractor.b(), MediaFailedJob(task, null, 7))
                }
                Unit
            }

            12 -> {
                val task = subject as io.bidmachine.nativead.tasks.f
                val uriExtractor = task.f
                val result =
                    withContext(
                        uriExtractor.a(), MediaResolveJob(task, null, 3)
                    ) as Pair<*, *>?
                if (result != null) {
                    // Either part of the pair may be null, and both parts are passed to the ready
                    // job as they are. Only a null pair as a whole takes the failure path.
                    val extractUri = result.first as Uri?
                    val extractUri1 = result.second as io.bidmachine.iab.vast.i?
                    withContext(
                        uriExtractor.b(), VastMediaReadyJob(task, extractUri, extractUri1, null, 17)
                    )
                } else {
                    withContext(uriExtractor.b(), MediaFailedJob(task, null, 8))
                }
                Unit
            }

            else -> {
                // Mirrors variant 11 step for step, with only the trailing constructor arguments
                // differing.
                val task = subject as io.bidmachine.nativead.tasks.c
                val uriExtractor = task.f
                val extractUri =
                    withContext(uriExtractor.a(), MediaResolveJob(task, null, 4)) as Uri?
                if (extractUri != null) {
                    withContext(uriExtractor.b(), MediaReadyJob(task, extractUri, null, 10))
                } else {
                    withContext(uriExtractor.b(), MediaFailedJob(task, null, 9))
                }
                Unit
            }
        }
    }
}
