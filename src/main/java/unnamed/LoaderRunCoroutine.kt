/*
 * Runs one loader of a mediation group. It loads the loader through a child coroutine scope,
 * records the result and forwards any success as a candidate. Whatever the outcome, it then counts
 * down the shared counters. Each time a counter reaches zero, or a load succeeds,
 * MediationLoaderGroup.resumeWhenWaitDone is called with the same shared atomics, flags and
 * pending list, so the loaders of one group coordinate only through that shared state.
 */
package unnamed

import android.app.Activity
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs a single loader of [loaderGroup], publishes its result and updates the shared counters
 * once the loader has finished, failed or was cancelled.
 */
class LoaderRunCoroutine(
    private val loaderGroup: MediationLoaderGroup,
    private val loaderMap: LinkedHashMap<LoaderId, MediationLoader>,
    private val config: FloorWaterfallLoader,
    private val activity: Activity,
    private val adContext: AdContext,
    private val adManager: AdManager,
    private val failedLoaders: MutableSet<LoaderId>,
    private val priorityCounter: AtomicInteger,
    private val totalCounter: AtomicInteger,
    private val totalLoaders: AtomicInteger,
    private val loadedFlag: AtomicBoolean,
    private val priorityFlag: AtomicBoolean,
    private val loaderSet: LoadCompletion,
    private val pendingList: ArrayList<Any?>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val results = loaderGroup.results
        val tag = loaderGroup.tag
        val logger = loaderGroup.logger

        if (logger.isEnabled) {
            logger.delegate.log(Level.CONFIG, "$tag[${config.key}] Start loading loader")
        }
        // The loader is resolved from the map by this config's key before any loading or logging
        // of its outcome.
        val loader = requireEntry(LoaderId(config.key), loaderMap)

        try {
            try {
                // coroutineScope returns only after the load block and any children it starts have
                // finished, and rethrows their failure into the catches below.
                val result = coroutineScope(LoaderLoadBlock(config, activity, adManager, adContext, loader))
                failedLoaders.add(LoaderId(config.key))
                // Every loader that returns or throws adds one entry here; a thrown failure stores
                // a null result instead.
                results.add(LoaderResult(loader, result))
                loaderGroup.storeResult(config.key, result)

                val candidateFactory = loaderGroup.candidateFactory
                // Only a LoadSuccess becomes a candidate; any other result is recorded and stored
                // but neither sent nor marks the group as loaded.
                val success = result as? LoadSuccess
                val candidate = if (success == null) null else LoadedCandidate(config, success, candidateFactory(success))
                if (candidate != null) {
                    loaderGroup.candidateSink.send(candidate)
                    loadedFlag.set(true)
                    // A successful priority loader also sets priorityFlag. After any success,
                    // resumeWhenWaitDone is called at once, without waiting for a counter to reach
                    // zero.
                    if (config.options.priority) {
                        val groupLogger = loaderGroup.logger
                        if (groupLogger.isEnabled) {
                            groupLogger.delegate.log(
                                Level.FINE,
                                "${loaderGroup.tag}[${config.key}] priorityWin loader succeeded, waiting for remaining priority loaders"
                            )
                        }
                        priorityFlag.set(true)
                    }
                    MediationLoaderGroup.resumeWhenWaitDone(loaderSet, totalCounter, loaderGroup, priorityFlag, priorityCounter, pendingList, loadedFlag, totalLoaders)
                }
            } catch (e: CancellationException) {
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "$tag[${config.key}] Loader result: INTERRUPTED")
                }
                throw e
            } catch (e: Throwable) {
                if (logger.isEnabled) {
                    logger.delegate.log(Level.SEVERE, "$tag[${config.key}] Loader failed with exception", e)
                }
                failedLoaders.add(LoaderId(config.key))
                results.add(LoaderResult(loader, null))
            }
        } finally {
            // Each priority loader decrements once, and the one that brings the count to zero
            // triggers a resume. For example, with 3 priority loaders, the third to finish sees 0.
            if (config.options.priority && priorityCounter.decrementAndGet() == 0) {
                MediationLoaderGroup.resumeWhenWaitDone(loaderSet, totalCounter, loaderGroup, priorityFlag, priorityCounter, pendingList, loadedFlag, totalLoaders)
            }

            // Fallback loaders are counted down the same way on their own counter.
            if (config.options.fallback && totalCounter.decrementAndGet() == 0) {
                MediationLoaderGroup.resumeWhenWaitDone(loaderSet, totalCounter, loaderGroup, priorityFlag, priorityCounter, pendingList, loadedFlag, totalLoaders)
            }

            // This counter is decremented by every loader regardless of options, so whichever
            // loader brings it to zero triggers a resume.
            if (totalLoaders.decrementAndGet() == 0) {
                MediationLoaderGroup.resumeWhenWaitDone(loaderSet, totalCounter, loaderGroup, priorityFlag, priorityCounter, pendingList, loadedFlag, totalLoaders)
            }
        }
    }
}
