/*
 * Runs one loading step as a suspend lambda with a label that records where to resume. It launches
 * a child job per loader, starts progress watching with the shared counters and flags, and
 * suspends until the emitter reports completion. It then interrupts every loader that has not
 * reported, cancels the jobs still active and waits for all of them to end. The atomic counters,
 * flags, seenKeys and results are shared by reference with every child, so they are mutated by
 * several coroutines at once.
 */
package unnamed

import android.app.Activity
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * Arity 2 matches invoke(scope, continuation); create copies every constructor value into the new
 * instance, so all instances share the same counters, flags and maps.
 */
class LoaderStepCoroutine(
    val loaders: ArrayList<Any?>,
    val loaderScope: Emitter,
    val loadContext: MediationLoaderGroup,
    val cacheMap: LinkedHashMap<Any?, Any?>,
    val activity: Activity,
    val consentStore: CampaignConfig,
    val timeoutPolicy: AdIdentifier2,
    val seenKeys: MutableSet<Any?>,
    val activeCount: AtomicInteger,
    val doneCount: AtomicInteger,
    val totalCount: AtomicInteger,
    val finishedFlag: AtomicBoolean,
    val stoppedFlag: AtomicBoolean,
    val results: ArrayList<Any?>,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : SuspendLambda(2, continuation), TwoArgFunction {

    /**
     * Resume point: 0 for a fresh run, 1 after awaitCompletion, 2 after joinAll; any other value
     * reaches the failState branch.
     */
    var label: Byte = 0
    /**
     * Holds the scope passed to create; it is read only at label 0, so it is cleared before each
     * suspension.
     */
    var param2: Any? = null
    /**
     * Keeps the launched jobs across the suspension at label 1, because the code after the when
     * block needs them to cancel and join.
     */
    var loaderJobs: ArrayList<Any?>? = null

    override fun create(param1: Any?, continuation: kotlin.coroutines.Continuation<*>?): kotlin.coroutines.Continuation<*> {
        val coroutine = LoaderStepCoroutine(
            loaders, loaderScope, loadContext, cacheMap, activity, consentStore,
            timeoutPolicy, seenKeys, activeCount, doneCount, totalCount, finishedFlag,
            stoppedFlag, results, continuation as kotlin.coroutines.Continuation<Any?>?
        )
        coroutine.param2 = param1
        return coroutine
    }

    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Each invoke builds a fresh instance, so every call starts at label 0 with its own scope.
        return (create(param1 as CoroutineScope?, param2 as kotlin.coroutines.Continuation<*>?) as LoaderStepCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(param1: Any?): Any? {
        val coroutineScope = this.param2 as CoroutineScope?
        val currentLabel = this.label
        val params = this.cacheMap
        val mediationLoaderGroup = this.loadContext
        val adResponses = this.loaders
        val coroutineException = CoroutineSingletons.COROUTINE_SUSPENDED
        val list: ArrayList<Any?>?

        when (currentLabel.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(param1)
                val list2 = ArrayList<Any?>(CollectionSizes.sizeHint(adResponses, 10))

                var i = 0
                val count = adResponses.size
                while (i < count) {
                    // Elements of loaders must be AdResponse2 or null, or the cast throws before
                    // any job for that element is launched.
                    val adResponse2 = adResponses[i] as AdResponse2?
                    list2.add(
                        CoroutineLaunchers.launch(
                            coroutineScope, null, null,
                            LoaderLaunchCoroutine(
                                mediationLoaderGroup, params, adResponse2, activity, consentStore,
                                timeoutPolicy, seenKeys, activeCount, doneCount, totalCount,
                                finishedFlag, stoppedFlag, loaderScope, results, null
                            ),
                            3
                        )
                    )

                    i++
                }

                // Progress watching starts before the suspension, so it observes the children from
                // the moment they are launched.
                MediationLoaderGroup.watchProgress(
                    loaderScope,
                    doneCount,
                    mediationLoaderGroup,
                    stoppedFlag,
                    activeCount,
                    results,
                    finishedFlag,
                    totalCount
                )
                param2 = null
                loaderJobs = list2
                label = 1
                // If awaitCompletion returns without suspending, execution falls through with the
                // local job list and skips the label 1 path.
                if (loaderScope.awaitCompletion(this) === coroutineException) {
                    return coroutineException
                }
                list = list2
            }

            1 -> {
                // Resumed path: restores the jobs saved before suspending, then rethrows any
                // failure delivered by the resume.
                list = this.loaderJobs
                ResultKt.throwOnFailure(param1)
            }

            2 -> {
                ResultKt.throwOnFailure(param1)
                return Unit
            }

            else -> {
                ErrorLog.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached from label 0 or label 1; the log line is built only when the logger is enabled.
        val logger = mediationLoaderGroup.logger as ToggleableLogger
        val level = Level.CONFIG
        val message = " Step finished, interrupting remaining loaders..."
        if (logger.enabled) {
            logger.delegate.log(level, (mediationLoaderGroup.tag as String).plus(message))
        }

        // Loaders that have not reported yet are marked as seen and interrupted.
        val list3 = ArrayList<Any?>()
        for (adResponse in this.loaders) {
            val hashSet = this.seenKeys
            adResponse as AdResponse2
            // A loader counts as reported when a NetworkKey built from its profileName is already
            // in seenKeys.
            if (!hashSet.contains(NetworkKey(adResponse.profileName))) {
                list3.add(adResponse)
            }
        }

        // The filter finishes before seenKeys is changed, so two loaders with the same profileName
        // both pass and the event is emitted once per loader entry.
        val it = list3.iterator()
        while (it.hasNext()) {
            val adResponse = it.next() as AdResponse2
            this.seenKeys.add(NetworkKey(adResponse.profileName))
            // The tracker is looked up in cacheMap by the same key; a loader without a tracker is
            // marked seen but emits nothing.
            val session3 = params[NetworkKey(adResponse.profileName)] as RequestTracker?
            if (session3 != null) {
                (mediationLoaderGroup.events as EventSink).emit(ProfileInterrupted(session3))
            }
        }

        // The list is set on both paths that reach this point; only jobs still active are
        // cancelled, and finished ones are left as they are.
        for (deferredResult in list!!) {
            deferredResult as DeferredResult<*>
            if (deferredResult.isActive()) {
                deferredResult.cancel(null)
            }
        }

        param2 = null
        loaderJobs = null
        label = 2
        // joinAll waits for the cancelled jobs to actually end; a resume then lands at label 2,
        // which returns Unit.
        if (JobsKt.joinAll(list, this) === coroutineException) {
            return coroutineException
        } else {
            return Unit
        }
    }
}
