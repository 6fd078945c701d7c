/*
 * Runs one of several suspendable jobs, chosen by `kind` when `invoke` is called, on the untyped
 * slots given to the constructor. Each branch casts the slots it needs to concrete types and
 * leaves the rest alone. Several branches build a flow pipeline while holding an owner's update
 * lock and collect it to a listener, with the lock released in a `finally`. Other branches start
 * an ad load, cache a campaign's resources and count failed downloads in SharedPreferences, hand
 * out a banner view from a bounded pool, report a producer's result, load a vendor list, run a
 * block under a lock, or download content into a file. The value returned depends on the branch:
 * `Unit` for side effects, `null` on early exits, a banner view, or a `Result`.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import java.io.File
import java.util.concurrent.CancellationException
import java.util.logging.Level
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The slots are typed `Any?` and cast only inside the branch that reads them, so building a task
 * whose `kind` does not match how its slots were filled fails with a ClassCastException when
 * `invoke` runs, not here.
 */
class SuspendTask7(
    var receiver: Any?,
    var argument: Any?,
    var thirdArgument: Any?,
    var fourthArgument: Any?,
    val fifthArgument: Any?,
    val kind: Byte
) {

    /**
     * Only `fifthArgument` is set and the other slots are null, which suits branches that read
     * nothing else, such as kinds 6 and 8.
     */
    constructor(fifthArgument: Any?, kind: Byte) : this(null, null, null, null, fifthArgument, kind)

    /**
     * Fills the fourth and fifth slots, the pair read by kinds 2, 3, 5, 7 and 9.
     */
    constructor(fourthArgument: Any?, fifthArgument: Any?, kind: Byte) :
        this(null, null, null, fourthArgument, fifthArgument, kind)

    /**
     * Fixes kind 0: the owner goes in the third slot, where branch 0 reads it, and the listener
     * goes in the fifth.
     */
    constructor(owner: DualSourceOwner, listener: DualSourceListener) : this(null, null, owner, null, listener, 0)

    /**
     * Fixes kind 4: the ad unit goes in the third slot, the pool in the fourth and the banner
     * extras in the fifth.
     */
    constructor(adUnit: String?, pool: BannerViewPool, extras: Map<*, *>) : this(null, null, adUnit, pool, extras, 4)

    // Kind 7: collects the combined state flow of the owner while holding its update lock.
    private suspend fun collectFlow(): Any? {
        val owner = fourthArgument as SyncedStateOwner
        val lock = owner.updateLock
        // The lock is taken before the pipeline is built and held until collection ends. Other
        // code that takes the same lock waits for the whole collection.
        lock.lock()
        try {
            val state = ObservableStateFlow(owner.stateHolder.state as ObservableState)
            val extra = owner.extraState
            val mapped = SourceMappedFlow(extra, owner, 15)
            val transform = OwnerTransformBlock(owner, null, 18)
            val transformed = TransformedFlow(transform, mapped)
            val combine = OwnerCombineBlock(owner, null, 7)
            val combined = CombinedFlow(state, transformed, combine, 1)
            val derived = DerivedFlow(combined, 2)
            val filtered = FilteredFlow(derived, 14)
            // `collect` suspends until the filtered flow completes, fails or is cancelled. Each
            // value that reaches the collector is forwarded to the owner together with
            // `fifthArgument`.
            filtered.collect(ForwardingCollector(owner, fifthArgument, 26))
        } finally {
            lock.unlock(null)
        }
        // Returns `Unit` so that `invoke` yields the same value as the other lock-and-collect
        // branches.
        return Unit
    }

    // Kind 8: emits the selected value and re-emits it whenever it changes; never completes normally.
    private suspend fun collectAndEmit(flowCollector: Any?): Nothing {
        val selector = fifthArgument as ValueSelector
        val collector = flowCollector as ValueCollector
        val reader = TrackedReader(6)
        reader.observerManager = ObserverRegistry()
        val channel = ChannelFactory.create(1, 6, null)
        try {
            // The first value is emitted without comparison, so the collector always receives at
            // least one value before any change arrives.
            var current = reader.read(channel, selector)
            collector.emit(current)
            while (true) {
                // The received element is discarded. It only signals that something read through
                // `reader` may have changed, and the value is then read again.
                channel.receive()
                val next = reader.read(channel, selector)
                // The comparison uses `equals`. If reads return 3, then 3, then 4, the collector
                // gets 3 and 4 only.
                if (next != current) {
                    collector.emit(next)
                    current = next
                }
            }
        } finally {
            (reader.observerManager as ObserverManager?)?.unregister(channel)
            // The manager is fetched again after unregistering so that an already cleared
            // reference is caught before `dispose` is called.
            val manager = reader.observerManager as ObserverManager?
            if (manager == null) {
                StateChecks.fail("Called dispose on a manager that has been disposed of")
            }
            manager!!.dispose()
            // Clearing the field marks the reader as disposed. The loop only ends through an
            // exception or cancellation, so this `finally` is the only cleanup path.
            reader.observerManager = null
        }
    }

    /**
     * Dispatches on `kind`. The `input` parameter is read only by kinds 8, where it is the
     * downstream collector, and 9, where it is passed to the block.
     */
    suspend operator fun invoke(input: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val owner = thirdArgument as DualSourceOwner
                val lock = owner.updateLock
                lock.lock()
                try {
                    // Both owner sources are merged into one flow, so values from either source
                    // pass through the same map, update and filter stages in arrival order.
                    val sources = arrayOf<DataFlow>(
                        owner.firstSource.flow as SharedDataFlow,
                        owner.secondSource.flow as SharedDataFlow
                    )
                    val merged = FlowMerger.merge(ArrayUtils.asList(sources))
                    val mapped = OwnerMappedFlow(merged, owner, 11)
                    val update = OwnerUpdateBlock(owner, null, 13)
                    val transformed = TransformedFlow(update, mapped)
                    val wrapped = WrappedFlow(transformed, 3)
                    val filtered = FilteredFlow(wrapped, 14)
                    filtered.collect(ForwardingCollector(owner, fifthArgument, 6))
                } finally {
                    // Released in `finally`, so an exception or cancellation during collection
                    // does not leave the owner locked.
                    lock.unlock(null)
                }
                Unit
            }
            1 -> {
                val loader = receiver as AdUnitLoader
                val log = loader.log
                val config = loader.config
                val request = thirdArgument as AdRequest
                val level = Level.FINE
                // The timeout text is built only when logging is enabled.
                if (log.isEnabled) {
                    val timeoutMillis = config.timeoutMillis
                    // A positive value prints as a Duration, so 5000 becomes "5s". Zero or a
                    // negative value prints the literal "global_timeout" instead.
                    val timeout: Any = if (timeoutMillis > 0L) {
                        timeoutMillis.toDuration(DurationUnit.MILLISECONDS)
                    } else {
                        "global_timeout"
                    }
                    log.logger.log(level, loader.logTag + "[" + request.id + "] start load with timeout: " + timeout)
                }
                // The mode ordinal picks the load path. Ordinal 0 loads by the configured unit id
                // with `LoadOption.standard`, 1 uses the standard path and 2 the extended one. The
                // chosen call's value becomes the result of `invoke`.
                when (config.mode.ordinal) {
                    0 -> loader.loadByUnitId(
                        argument as Activity,
                        loader.config.unitId,
                        LoadOption.standard,
                        request,
                        fourthArgument as LoadListener,
                        fifthArgument as LoadCallbacks
                    )
                    1 -> loader.loadStandard(
                        argument as Activity,
                        fourthArgument as LoadListener,
                        request,
                        fifthArgument as LoadCallbacks
                    )
                    2 -> loader.loadExtended(
                        argument as Activity,
                        fourthArgument as LoadListener,
                        request,
                        fifthArgument as LoadCallbacks
                    )
                    else -> {
                        io.bidmachine.g.a()
                        // For any other ordinal, reaching this line ends `invoke` with `null` and
                        // starts no load.
                        return null
                    }
                }
            }
            2 -> {
                // Slots of the holder as used below: `first` is the cache, `second` gives the
                // context, `third` tracks errors and `fourth` reports network state.
                val holder = fourthArgument as SlotHolder
                val task = fifthArgument as CacheTask
                val campaign = task.campaign
                val log = CrossPromoCacheLog.log
                if (log.isEnabled) {
                    LogWriter.logJoined("[Cache] Task started. Campaign: ", campaign.id, log.logger, Level.CONFIG)
                }
                val cache = holder.first as CrossPromoCache
                val campaignId = campaign.id
                // The in-memory state for the campaign is used if present. Otherwise it is loaded
                // on the IO dispatcher.
                val state = cache.states[campaignId]
                    ?: SuspendHelpers.runWithContext(
                        CacheStateLoadBlock(campaignId, cache, null, 13),
                        WorkDispatchers.io
                    )
                // A valid state ends the task at once, before the network check and before any
                // part is examined.
                if (state.isValid) {
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "[Cache] Skip: cache is valid")
                    }
                    return Unit
                }
                // Without a connection the task stops here. No download is tried and no error is
                // counted.
                if (!(holder.fourth as NetworkMonitor).isConnected()) {
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "[Cache] Skip: no network connection")
                    }
                    return Unit
                }
                // Orientation value 2 is Android's landscape constant. Every other value,
                // including undefined, is treated as portrait.
                val orientation = (holder.second as ContextHolder).context.resources.configuration.orientation
                val screenOrientation = when (orientation) {
                    2 -> ScreenOrientation.LANDSCAPE
                    else -> ScreenOrientation.PORTRAIT
                }
                val commonPart = CachePart.common
                // Ordinal 0 pairs the common resources with the portrait resources, and ordinal 1
                // pairs them with the landscape resources.
                val parts = when (screenOrientation.ordinal) {
                    0 -> ListUtils.fromArray(
                        arrayOf(
                            CachePartTask(campaign.id, commonPart, campaign.commonResources()),
                            CachePartTask(campaign.id, CachePart.portrait, campaign.portraitResources())
                        )
                    )
                    1 -> ListUtils.fromArray(
                        arrayOf(
                            CachePartTask(campaign.id, commonPart, campaign.commonResources()),
                            CachePartTask(campaign.id, CachePart.landscape, campaign.landscapeResources())
                        )
                    )
                    else -> {
                        io.bidmachine.g.a()
                        return null
                    }
                }
                // Only parts with no entry in the loaded state are queued, so a second run
                // downloads just what is still missing.
                val pending = ArrayList<CachePartTask>()
                for (part in parts) {
                    val cached = state.entryFor(part.part) != null
                    if (cached) {
                        if (log.isEnabled) {
                            LogWriter.logJoined3(
                                "[Cache] Skip ",
                                part.part.displayName(),
                                " part: cache is valid",
                                log.logger,
                                Level.FINE
                            )
                        }
                    } else {
                        pending.add(part)
                    }
                }
                // Parts download one after another on the IO dispatcher. The first failure ends
                // the task, so later parts are not tried and the success message is not logged.
                for (part in pending) {
                    val result = SuspendHelpers.runWithContext(
                        CachePartDownloadBlock(holder.first as CrossPromoCache, part.campaignId, part.part, part.resources, null),
                        WorkDispatchers.io
                    )
                    if (result is CacheFailure) {
                        // Count the failure per campaign and report once the configured limit is reached.
                        val tracker = holder.third as CacheErrorTracker
                        val failedCampaign = task.campaign
                        val errorCode = result.errorCode
                        val preferences = (tracker.preferencesHolder as PreferencesHolder).preferences as SharedPreferences
                        // The key is built by substituting the campaign id, so id "abc" gives
                        // "cross_promo_abc_error_count". The same key is rebuilt for each read
                        // below.
                        val key = StringOps.replace(
                            "cross_promo_<campaign_id>_error_count",
                            "<campaign_id>",
                            failedCampaign.id,
                            false
                        )
                        // A missing key reads as 0, so the first failure stores 1.
                        val errorCount = preferences.getInt(key, 0) + 1
                        val editor = preferences.edit()
                        editor.putInt(key, errorCount)
                        // `apply` updates the in-memory preferences at once and writes to disk in
                        // the background, so the `getInt` calls that follow already see the new
                        // count.
                        editor.apply()
                        val level = Level.CONFIG
                        if (log.isEnabled) {
                            log.logger.log(
                                level,
                                "[CacheErrorCount] Error received for campaign: " + failedCampaign.id +
                                    "\n\terrorCode: " + errorCode + ", errorCount: " + errorCount
                            )
                        }
                        val limit = (tracker.settings as CacheSettings).errorLimit
                        if (limit.enabled) {
                            val storedCount = preferences.getInt(
                                StringOps.replace(
                                    "cross_promo_<campaign_id>_error_count",
                                    "<campaign_id>",
                                    failedCampaign.id,
                                    false
                                ),
                                0
                            )
                            // Nothing in this branch resets the count. With a threshold of 3, the
                            // third failure and every later one each send the event.
                            if (storedCount >= limit.threshold) {
                                if (log.isEnabled) {
                                    LogWriter.logJoined(
                                        "[CacheErrorCount] Analytics limit reached, sending event for campaign: ",
                                        failedCampaign.id,
                                        log.logger,
                                        level
                                    )
                                }
                                val analytics = tracker.analytics as CrossPromoAnalytics
                                val event = EventBuilder("ad_crosspromo_cache_error_threshold", false, false, 8)
                                event.putString(failedCampaign.id, "id")
                                // The count in the event is read through the analytics object's
                                // own preferences holder, using the same key.
                                event.putInt(
                                    (analytics.preferencesHolder.preferences as SharedPreferences).getInt(
                                        StringOps.replace(
                                            "cross_promo_<campaign_id>_error_count",
                                            "<campaign_id>",
                                            failedCampaign.id,
                                            false
                                        ),
                                        0
                                    ),
                                    "errorCount"
                                )
                                // A missing error code is sent as 0.
                                event.putInt(errorCode ?: 0, "errorCode")
                                // Rewarded campaigns send 1 and all other types send 0.
                                event.putInt(if (failedCampaign.type == CampaignType.REWARDED) 1 else 0, "rewarded")
                                event.putString(failedCampaign.type.value, "type")
                                analytics.sender.send(event.build())
                            }
                        }
                        // The task ends after the first failed part, whether or not an event was
                        // sent.
                        return Unit
                    }
                }
                if (log.isEnabled) {
                    LogWriter.logJoined("[Cache] Successfully cached: ", campaign.id, log.logger, Level.CONFIG)
                }
                Unit
            }
            3 -> {
                val owner = fourthArgument as SessionOwner
                val lock = owner.updateLock
                lock.lock()
                try {
                    val state = ObservableStateFlow(owner.stateHolder.state as ObservableState)
                    val source = owner.source.asFlow()
                    val mapped = SourceMappedFlow(source, owner, 9)
                    val transform = OwnerTransformBlock(owner, null, 0)
                    val transformed = TransformedFlow(transform, mapped)
                    val combine = CombineBlock(3, null, 3)
                    val combined = CombinedFlow(state, transformed, combine, 1)
                    val derived = DerivedFlow(combined, 1)
                    val filtered = FilteredFlow(derived, 14)
                    filtered.collect(ForwardingCollector(owner, fifthArgument, 22))
                } finally {
                    lock.unlock(null)
                }
                Unit
            }
            4 -> {
                // Without an ad unit the task returns `null` before touching the pool.
                val adUnit = thirdArgument as String? ?: return null
                val pool = fourthArgument as BannerViewPool
                val container = pool.container
                if (container == null) {
                    val log = MainBannerLog.log
                    if (log.isEnabled) {
                        LogWriter.logJoined3(
                            "[MainBanner] no banner container: view for ",
                            adUnit,
                            " not provided",
                            log.logger,
                            Level.WARNING
                        )
                    }
                    return null
                }
                // The activity is found from the container's host view. It is needed later to
                // create a new banner view.
                val activity = ActivityFinder.findActivity(container.hostView())
                if (activity == null) {
                    val log = MainBannerLog.log
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.WARNING,
                            "[MainBanner] no activity in banner container: view for " + adUnit + " not provided"
                        )
                    }
                    return null
                }
                // Shrink the pool down to its capacity, skipping views in use or bound to the requested ad unit.
                while (pool.views.size > pool.capacity) {
                    // The ad unit is checked first; getAndSet(true) then claims the chosen view in one
                    // atomic step, so no other caller can take it before it is destroyed.
                    val excess = pool.views.firstOrNull { it.adUnit != adUnit && !it.inUse.getAndSet(true) } ?: break
                    // Example with capacity 2, views A(x, free), B(y, in use), C(z, free) and D(w,
                    // free), and request x. B is skipped because its flag was already set, C and
                    // then D are destroyed, and the loop stops at size 2. If no view qualifies,
                    // `break` leaves the pool above capacity.
                    pool.views.remove(excess)
                    container.removeBanner(excess)
                    excess.setRequestListener(null)
                    // The view is detached from the container and its request listener is cleared
                    // before it is destroyed.
                    excess.destroy()
                    val log = MainBannerLog.log
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            MessageBuilder.start(
                                "[MainBanner] excess view for ",
                                pool.views.size,
                                excess.adUnit,
                                " destroyed, pool size: ",
                                "/"
                            ).append(pool.capacity).toString()
                        )
                    }
                }
                // A view already bound to the ad unit is reused only if it is not in use. Its flag
                // is claimed in the same atomic step.
                val reused = pool.views.firstOrNull { it.adUnit == adUnit && !it.inUse.getAndSet(true) }
                if (reused != null) {
                    val log = MainBannerLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.FINE, "[MainBanner] adUnit wasn't changed: using banner view from pool")
                    }
                    // The reused view is returned as it is, without being added to the container
                    // again or recreated.
                    return reused
                }
                // A full pool makes room by destroying one free view of any ad unit, then creates
                // a replacement, so the size stays at capacity.
                if (pool.views.size >= pool.capacity) {
                    val free = pool.views.firstOrNull { !it.inUse.getAndSet(true) }
                    if (free == null) {
                        val log = MainBannerLog.log
                        if (log.isEnabled) {
                            log.logger.log(
                                Level.WARNING,
                                MessageJoiner.join(pool.capacity, "[MainBanner] no free banner view for ", adUnit, ", capacity: ")
                            )
                        }
                        // When every pooled view is in use, the caller gets `null` and the pool is
                        // left unchanged.
                        return null
                    }
                    pool.views.remove(free)
                    container.removeBanner(free)
                    free.setRequestListener(null)
                    free.destroy()
                    // Banner views are created on the main dispatcher, with the extras map from
                    // `fifthArgument`.
                    val created = SuspendHelpers.runWithContext(
                        BannerCreateBlock(activity, pool, adUnit, fifthArgument as Map<*, *>, null),
                        MainDispatcherHolder.dispatcher
                    )
                    pool.views.add(created)
                    container.addBanner(created)
                    // The new view is marked in use only after it is added to the pool and the
                    // container.
                    created.inUse.set(true)
                    val log = MainBannerLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "${created.tag} adUnits are not equal: new view created for $adUnit")
                    }
                    return created
                }
                // Below capacity a new view is created and added without evicting anything.
                val created = SuspendHelpers.runWithContext(
                    BannerCreateBlock(activity, pool, adUnit, fifthArgument as Map<*, *>, null),
                    MainDispatcherHolder.dispatcher
                )
                pool.views.add(created)
                container.addBanner(created)
                created.inUse.set(true)
                val log = MainBannerLog.log
                if (log.isEnabled) {
                    log.logger.log(
                        Level.CONFIG,
                        "${created.tag} new view created for $adUnit, pool size: ${pool.views.size}/${pool.capacity}"
                    )
                }
                created
            }
            5 -> {
                // Holder slots as used here: `first` is a name used in the failure log, `third` is
                // the lock, and `fourth` is an optional listener.
                val holder = fifthArgument as SlotHolder
                val lock = holder.third as SuspendLockImpl
                try {
                    // The producer runs outside the lock. Only the listener callback is serialized
                    // through the lock, and a null listener makes the callback a no-op.
                    val value = (fourthArgument as SuspendProducer).invoke()
                    lock.lock()
                    try {
                        (holder.fourth as TaskListener?)?.onResult(value)
                    } finally {
                        lock.unlock(null)
                    }
                } catch (e: Exception) {
                    // Every caught exception is logged, including cancellation.
                    val log = TaskLog.log
                    if (log.isEnabled) {
                        LogWriter.logJoined3(holder.first as String, " failed: ", e.message, log.logger, Level.CONFIG)
                    }
                    // On the JVM, coroutine cancellation is a
                    // java.util.concurrent.CancellationException, so cancellation skips `onError`.
                    // The branch still completes with `Unit` and does not rethrow.
                    if (e !is CancellationException) {
                        lock.lock()
                        try {
                            (holder.fourth as TaskListener?)?.onError(e)
                        } finally {
                            lock.unlock(null)
                        }
                    }
                }
                Unit
            }
            6 -> {
                val model = fifthArgument as VendorListModel
                try {
                    // The fetch must finish within 10000 ms. It yields three values, which are
                    // passed to the merge below in the order first, third, second.
                    val loaded = TimeoutHelpers.runWithTimeout(10000L, VendorFetchBlock(model, null, 12))
                    val first = loaded.first
                    val second = loaded.second
                    val third = loaded.third
                    // The vendor list is read on the IO dispatcher, and the merge runs on the
                    // compute dispatcher.
                    val vendors = SuspendHelpers.runWithContext(VendorListBlock(model, null, 19), WorkDispatchers.io)
                    model.vendors = SuspendHelpers.runWithContext(
                        VendorMergeBlock(model, first, third, second, vendors, null, 3),
                        WorkDispatchers.compute
                    )
                    // Waits 300 ms before the loaded flag is set, the loading flag cleared and
                    // observers notified, in that order.
                    DelayHelpers.sleep(300L)
                    model.loadedState.update(true)
                    model.loadingState.update(false)
                    model.notifyChanged()
                } catch (e: Throwable) {
                    // The handler catches any Throwable, so a timeout, cancellation or merge error
                    // all end here and set the status to failed.
                    val log = VendorListLog.log
                    if (log.isEnabled) {
                        LogWriter.logJoined("Error retrieving vendor list: ", e.message, log.logger, Level.WARNING)
                    }
                    model.statusState.update(VendorListStatus.failed)
                }
                Unit
            }
            7 -> collectFlow()
            8 -> collectAndEmit(input)
            9 -> {
                // The block's return value becomes the result of `invoke`. The lock is released in
                // `finally` even if the block throws.
                val lock = fourthArgument as SuspendLock
                val block = fifthArgument as io.bidmachine.util.cache.j
                lock.lock()
                try {
                    block.invoke(input)
                } finally {
                    lock.unlock(null)
                }
            }
            else -> {
                // Waits until the coordinator's ready gate opens before getting the downloader, so
                // the lazy value is not read before the gate allows it.
                val coordinator = receiver as DownloadCoordinator
                (coordinator.readyGate as ReadyGate).awaitReady()
                val downloader = (coordinator.downloaderLazy as LazyValue).value as io.bidmachine.util.download.j
                // The slots hold the URL, the target file and a Duration, and the call returns a
                // Result.
                val result = downloader.a(argument as String, thirdArgument as File, fourthArgument as Duration)
                val content = result.getOrNull()
                val key = fifthArgument as io.bidmachine.util.download.e
                // The active-download entry for the key is removed under the coordinator's lock
                // whether the download succeeded or not.
                synchronized(coordinator.lock) {
                    (coordinator.activeDownloads as LinkedHashMap<Any?, Any?>).remove(key)
                }
                // A null content value, whether from a failure or from a success carrying null,
                // becomes a failure with the message "Failed to download content from url
                // (<url>)". Its cause is the original exception, or null if there was none.
                if (content == null) {
                    Result.failure(
                        Exception(
                            TextJoiner.appendAndClose(
                                StringBuilder("Failed to download content from url ("),
                                argument as String,
                                ')'
                            ),
                            result.exceptionOrNull()
                        )
                    )
                } else {
                    // Only non-null content is returned as a success.
                    Result.success(content)
                }
            }
        }
    }
}
